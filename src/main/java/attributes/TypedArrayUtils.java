/*
 * Reads a value from a TypedArray only when the XML element being parsed carries the attribute in
 * the Android namespace; otherwise each getter returns its fallback without touching the array.
 * hasAttribute is the shared presence check, and the resId passed with attrName must be the array
 * index of that same attribute. The color getters separate plain color ints from references: ints
 * become single-color values, while references are loaded through ColorStateListLoader or
 * ComplexColorValue.inflate. obtainStyledAttributes builds the TypedArray and resolves it against
 * a theme when one is given.
 */
package attributes;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

/**
 * Helper methods to primitive parsers for Resources.
 */
public abstract class TypedArrayUtils {
    /**
     * Attributes are looked up only under this namespace URI, so an attribute with the same name
     * in any other namespace counts as absent.
     */
    private static final String NAMESPACE
            = "http://schemas.android.com/apk/res/android";

    public static boolean getBooleanAttribute(TypedArray a, XmlPullParser parser,
                                              String attrName, int resId, boolean defaultValue) {
        final boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            // Return the default value.
            return defaultValue;
        } else {
            return a.getBoolean(resId, defaultValue);
        }
    }

    /**
     * getAttributeValue returns null for a missing attribute, so any non-null value counts as
     * present.
     */
    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue(NAMESPACE, attrName) != null;
    }

    public static int getIntAttribute(TypedArray a, XmlPullParser parser, String attrName,
                                      int resId, int defaultValue) {
        final boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            // Return the default value.
            return defaultValue;
        } else {
            return a.getInt(resId, defaultValue);
        }
    }

    public static int getColorAttribute(TypedArray a, XmlPullParser parser, String attrName,
                                        int resId, int defaultValue) {
        final boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            // Return the default value.
            return defaultValue;
        }
        // Even when the attribute is present, getColor still returns defaultValue if the array
        // holds no value at resId.
        return a.getColor(resId, defaultValue);
    }

    public static
    ColorStateList getColorStateListAttribute(TypedArray a,
                                              XmlPullParser parser,
                                              Resources.Theme theme,
                                              String attrName,
                                              int resId) {
        final boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            // Return the default value.
            return null;
        } else {
            final TypedValue value = new TypedValue();
            a.getValue(resId, value);
            // A theme reference the TypedArray could not resolve cannot be turned into a color
            // here, so the method throws instead of returning a wrong value.
            if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                throw new UnsupportedOperationException(
                        "Failed to resolve attribute at index " + resId + ": " + value);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // The attribute holds a plain color int.
                return colorStateListFromValue(value);
            } else {
                // Any other value type is treated as a resource reference. getResourceId yields 0
                // when there is no id, and the theme is forwarded to the loader.
                return ColorStateListLoader.load(a.getResources(),
                        a.getResourceId(resId, 0), theme);
            }
        }
    }

    private static ColorStateList colorStateListFromValue(TypedValue value) {
        return ColorStateList.valueOf(value.data);
    }

    public static
    ComplexColorValue getComplexColorAttribute(TypedArray a,
                                        XmlPullParser parser,
                                        Resources.Theme theme,
                                        String attrName,
                                        int resId, int defaultValue) {
        final boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            // Return the default value.
            return ComplexColorValue.fromColor(defaultValue);
        } else {
            TypedValue value = new TypedValue();
            a.getValue(resId, value);
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // The attribute holds a plain color int.
                return ComplexColorValue.fromColor(value.data);
            } else {
                ComplexColorValue obj =
                        ComplexColorValue.inflate(a.getResources(),
                                a.getResourceId(resId, 0), theme);
                // When inflation yields null, control falls through to the final return, so a
                // failed inflate gives the same result as a missing attribute.
                if (obj != null) {
                    return obj;
                }
            }
        }
        return ComplexColorValue.fromColor(defaultValue);
    }

    public static float getFloatAttribute(TypedArray a,
                                          XmlPullParser parser,
                                          String attrName,
                                          int resId,
                                          float defaultValue) {
        final boolean hasAttr = hasAttribute(parser, attrName);
        if (!hasAttr) {
            // Return the default value.
            return defaultValue;
        } else {
            return a.getFloat(resId, defaultValue);
        }
    }


    public static TypedArray obtainStyledAttributes(Resources resources,
                                                    Resources.Theme
                                                            theme, AttributeSet set, int[] attrs) {
        // With a null theme, the attributes are read through Resources alone, with no theme
        // lookup; with a theme, 0 is passed for both the default style attribute and the default
        // style resource.
        return theme == null
                ? resources.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs,
                0, 0);
    }
}
