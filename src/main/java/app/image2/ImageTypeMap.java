/*
 * Lookup table for switching on Glide's ImageHeaderParser.ImageType. The array is sized to the
 * enum's value count and indexed by ordinal, and the static block gives each of the eight listed
 * constants a case number from 1 to 8. Any constant that is not listed keeps 0.
 */
package app.image2;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Case numbers follow the order of these lines, not the enum order: GIF's slot holds 1
        // wherever GIF sits among the values.
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.GIF.ordinal()] = 1;
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.JPEG.ordinal()] = 2;
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.PNG_A.ordinal()] = 3;
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.PNG.ordinal()] = 4;
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 5;
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 6;
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.RAW.ordinal()] = 7;
        $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.UNKNOWN.ordinal()] = 8;
    }
}
