/*
 * Exposes a single public, non-final static int field named resourceId.
 */
package app.resources3;

public abstract class ResourceIds {
    public static int resourceId = 0x7F09044C;
}
