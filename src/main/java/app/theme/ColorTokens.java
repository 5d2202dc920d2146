/*
 * Defines the app's named colors as static long constants. Each one is computed once, when the
 * class initializes, by ArgbColors.rgb, and eight of them also pass that result through
 * ColorOps.copy. A static getter exposes each constant. Nothing changes after initialization, so
 * every getter just returns a stored value. Many names are built from identical arguments and so
 * hold equal values, but they remain separate fields. Changing one name's color therefore leaves
 * its twins as they were, and a palette change may need several edits.
 */
package app.theme;

import graphics.ArgbColors;
import graphics.ColorOps;

/**
 * Declared abstract with only static members, so code reads colors through the class name and not
 * through an instance.
 */
public abstract class ColorTokens {
    /**
     * Every ArgbColors.rgb call here ends with the same arguments 0, 8 and null, and colors differ
     * only in the first three numbers. primaryBlue and primarySky share 1, 149, 219.
     */
    private static final long primaryBlue = ArgbColors.rgb(1, 149, 219, 0, 8, null);
    /**
     * Twelve constants use 255, 255, 255: white, surfaceWhite, cardWhite, iconWhite, overlayWhite,
     * snowWhite, pureWhite, brightWhite, milkWhite, chalkWhite, ivory and linen. Editing one of
     * them changes only that name.
     */
    private static final long white = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    /**
     * paleBlue and paleSky share 186, 233, 255.
     */
    private static final long paleBlue = ArgbColors.rgb(186, 233, 255, 0, 8, null);
    private static final long deepBlue = ArgbColors.rgb(0, 139, 205, 0, 8, null);
    /**
     * mintGreen's 26, 189, 133 is also the base that mintTint and mintGlow pass to ColorOps.copy
     * with 0.08f.
     */
    private static final long mintGreen = ArgbColors.rgb(26, 189, 133, 0, 8, null);
    private static final long surfaceWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    /**
     * Twins in this block: paleMint and mintPale share 189, 255, 230, darkGreen and forestGreen
     * share 15, 139, 97, and palePink and blossomPink share 255, 185, 206.
     */
    private static final long paleMint = ArgbColors.rgb(189, 255, 230, 0, 8, null);
    private static final long darkGreen = ArgbColors.rgb(15, 139, 97, 0, 8, null);
    /**
     * pinkRed, brandPink, rosePink and crimson are all built from 237, 20, 91.
     */
    private static final long pinkRed = ArgbColors.rgb(237, 20, 91, 0, 8, null);
    private static final long cardWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    private static final long palePink = ArgbColors.rgb(255, 185, 206, 0, 8, null);
    private static final long darkPink = ArgbColors.rgb(142, 0, 75, 0, 8, null);
    private static final long iconWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    /**
     * nearBlack's 28, 29, 29 reappears as the base of nearBlackFaint, which copies it with 0.05f.
     */
    private static final long nearBlack = ArgbColors.rgb(28, 29, 29, 0, 8, null);
    /**
     * lightGrey and platinum share 217, 218, 218, and platinumGlow copies that color with 0.08f.
     * paleGrey's 242, 243, 243 differs from smokeWhite's 242, 242, 242.
     */
    private static final long lightGrey = ArgbColors.rgb(217, 218, 218, 0, 8, null);
    private static final long paleGrey = ArgbColors.rgb(242, 243, 243, 0, 8, null);
    private static final long borderGrey = ArgbColors.rgb(226, 227, 227, 0, 8, null);
    /**
     * Built in two steps: the rgb result goes to ColorOps.copy with 0.9f and three zero floats,
     * then 14 and null. Every copy call in this class ends with that same zeros, 14, null tail.
     * disabledOverlay repeats this exact expression.
     */
    private static final long disabledGrey = ColorOps.copy(ArgbColors.rgb(125, 125, 125, 0, 8, null), 0.9f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long overlayWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    /**
     * mediumGrey, greyText and greyMid share 91, 91, 91, and greyTint copies that grey with 0.08f.
     */
    private static final long mediumGrey = ArgbColors.rgb(91, 91, 91, 0, 8, null);
    /**
     * softGrey and mistGrey share 236, 237, 237. blushPink and lightPink share 255, 227, 236.
     */
    private static final long softGrey = ArgbColors.rgb(236, 237, 237, 0, 8, null);
    private static final long dividerGrey = ArgbColors.rgb(230, 232, 232, 0, 8, null);
    private static final long blushPink = ArgbColors.rgb(255, 227, 236, 0, 8, null);
    /**
     * No constant reads another field; each recomputes its base from literals. Reordering these
     * declarations therefore changes no value.
     */
    private static final long mintTint = ColorOps.copy(ArgbColors.rgb(26, 189, 133, 0, 8, null), 0.08f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long greyText = ArgbColors.rgb(91, 91, 91, 0, 8, null);
    private static final long greyTint = ColorOps.copy(ArgbColors.rgb(91, 91, 91, 0, 8, null), 0.08f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long snowWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    private static final long offWhite = ArgbColors.rgb(249, 249, 249, 0, 8, null);
    /**
     * aquaGreen and seaGreen share 40, 225, 160. aquamarine uses 40, 224, 162 and so is a
     * different value.
     */
    private static final long aquaGreen = ArgbColors.rgb(40, 225, 160, 0, 8, null);
    private static final long iceBlue = ArgbColors.rgb(189, 247, 255, 0, 8, null);
    /**
     * Copies the 255, 255, 255 color with 0.05f. nearBlackFaint is the only other constant that
     * uses 0.05f.
     */
    private static final long whiteFaint = ColorOps.copy(ArgbColors.rgb(255, 255, 255, 0, 8, null), 0.05f, 0.0f, 0.0f, 0.0f, 14, null);
    /**
     * yellow and brightYellow share 255, 230, 0. butter and goldenYellow share 246, 230, 85.
     */
    private static final long yellow = ArgbColors.rgb(255, 230, 0, 0, 8, null);
    private static final long lightPink = ArgbColors.rgb(255, 227, 236, 0, 8, null);
    /**
     * From paleGreen through teal, each constant has an argument set that no other constant in the
     * class uses.
     */
    private static final long paleGreen = ArgbColors.rgb(222, 255, 229, 0, 8, null);
    private static final long paleYellow = ArgbColors.rgb(251, 255, 204, 0, 8, null);
    private static final long creamYellow = ArgbColors.rgb(253, 255, 226, 0, 8, null);
    private static final long peach = ArgbColors.rgb(255, 233, 224, 0, 8, null);
    private static final long apricot = ArgbColors.rgb(255, 242, 198, 0, 8, null);
    private static final long sageCream = ArgbColors.rgb(236, 238, 205, 0, 8, null);
    private static final long sand = ArgbColors.rgb(241, 226, 202, 0, 8, null);
    private static final long candyPink = ArgbColors.rgb(255, 199, 232, 0, 8, null);
    private static final long lavenderWhite = ArgbColors.rgb(247, 246, 252, 0, 8, null);
    private static final long seaFoam = ArgbColors.rgb(212, 246, 236, 0, 8, null);
    private static final long skyCyan = ArgbColors.rgb(222, 249, 255, 0, 8, null);
    private static final long teal = ArgbColors.rgb(44, 183, 203, 0, 8, null);
    /**
     * lavenderGrey and lavenderSoft share 201, 200, 221.
     */
    private static final long lavenderGrey = ArgbColors.rgb(201, 200, 221, 0, 8, null);
    /**
     * charcoal, darkGrey and slateGrey share 69, 69, 69. silverGrey and pewterGrey share 173, 174,
     * 174.
     */
    private static final long charcoal = ArgbColors.rgb(69, 69, 69, 0, 8, null);
    private static final long silverGrey = ArgbColors.rgb(173, 174, 174, 0, 8, null);
    private static final long darkGrey = ArgbColors.rgb(69, 69, 69, 0, 8, null);
    private static final long pureWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    private static final long smokeWhite = ArgbColors.rgb(242, 242, 242, 0, 8, null);
    private static final long brandPink = ArgbColors.rgb(237, 20, 91, 0, 8, null);
    private static final long brightYellow = ArgbColors.rgb(255, 230, 0, 0, 8, null);
    private static final long mistGrey = ArgbColors.rgb(236, 237, 237, 0, 8, null);
    private static final long slateGrey = ArgbColors.rgb(69, 69, 69, 0, 8, null);
    private static final long pewterGrey = ArgbColors.rgb(173, 174, 174, 0, 8, null);
    private static final long rosePink = ArgbColors.rgb(237, 20, 91, 0, 8, null);
    /**
     * cerulean and cyanBlue share 32, 162, 224. graphite, ink, charcoalInk and bodyText all use
     * 60, 61, 61.
     */
    private static final long cerulean = ArgbColors.rgb(32, 162, 224, 0, 8, null);
    private static final long graphite = ArgbColors.rgb(60, 61, 61, 0, 8, null);
    private static final long cyanBlue = ArgbColors.rgb(32, 162, 224, 0, 8, null);
    private static final long paleSky = ArgbColors.rgb(186, 233, 255, 0, 8, null);
    private static final long seaGreen = ArgbColors.rgb(40, 225, 160, 0, 8, null);
    private static final long ink = ArgbColors.rgb(60, 61, 61, 0, 8, null);
    private static final long forestGreen = ArgbColors.rgb(15, 139, 97, 0, 8, null);
    private static final long mintPale = ArgbColors.rgb(189, 255, 230, 0, 8, null);
    /**
     * rosyPink and coralRose share 250, 140, 173. oxblood, burgundy and coralPale have no twins.
     */
    private static final long rosyPink = ArgbColors.rgb(250, 140, 173, 0, 8, null);
    private static final long oxblood = ArgbColors.rgb(105, 0, 5, 0, 8, null);
    private static final long burgundy = ArgbColors.rgb(147, 0, 10, 0, 8, null);
    private static final long coralPale = ArgbColors.rgb(255, 218, 214, 0, 8, null);
    private static final long charcoalInk = ArgbColors.rgb(60, 61, 61, 0, 8, null);
    private static final long brightWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    private static final long ghostWhite = ArgbColors.rgb(248, 249, 249, 0, 8, null);
    /**
     * dimGrey and graphiteSoft share 93, 93, 93. slateDark, slateMid and slateSoft share 82, 82,
     * 82.
     */
    private static final long dimGrey = ArgbColors.rgb(93, 93, 93, 0, 8, null);
    private static final long greyMid = ArgbColors.rgb(91, 91, 91, 0, 8, null);
    /**
     * Repeats disabledGrey's expression exactly, so both names give the same value.
     */
    private static final long disabledOverlay = ColorOps.copy(ArgbColors.rgb(125, 125, 125, 0, 8, null), 0.9f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long bodyText = ArgbColors.rgb(60, 61, 61, 0, 8, null);
    private static final long lightSlate = ArgbColors.rgb(180, 181, 181, 0, 8, null);
    private static final long slateDark = ArgbColors.rgb(82, 82, 82, 0, 8, null);
    private static final long stoneGrey = ArgbColors.rgb(118, 119, 119, 0, 8, null);
    private static final long blossomPink = ArgbColors.rgb(255, 185, 206, 0, 8, null);
    /**
     * Same expression as mintTint, giving an equal value under a second name.
     */
    private static final long mintGlow = ColorOps.copy(ArgbColors.rgb(26, 189, 133, 0, 8, null), 0.08f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long platinum = ArgbColors.rgb(217, 218, 218, 0, 8, null);
    private static final long platinumGlow = ColorOps.copy(ArgbColors.rgb(217, 218, 218, 0, 8, null), 0.08f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long slateMid = ArgbColors.rgb(82, 82, 82, 0, 8, null);
    private static final long jetGrey = ArgbColors.rgb(56, 57, 57, 0, 8, null);
    private static final long spearMint = ArgbColors.rgb(137, 248, 201, 0, 8, null);
    private static final long frostBlue = ArgbColors.rgb(209, 250, 255, 0, 8, null);
    /**
     * Apart from butter, whose twin is goldenYellow, the constants from here through paleCyan each
     * have unique arguments.
     */
    private static final long nearBlackFaint = ColorOps.copy(ArgbColors.rgb(28, 29, 29, 0, 8, null), 0.05f, 0.0f, 0.0f, 0.0f, 14, null);
    private static final long butter = ArgbColors.rgb(246, 230, 85, 0, 8, null);
    private static final long hotPink = ArgbColors.rgb(255, 87, 141, 0, 8, null);
    private static final long leafGreen = ArgbColors.rgb(41, 157, 67, 0, 8, null);
    private static final long olive = ArgbColors.rgb(18, 19, 1, 0, 8, null);
    private static final long pistachio = ArgbColors.rgb(196, 203, 124, 0, 8, null);
    private static final long terracotta = ArgbColors.rgb(223, 131, 94, 0, 8, null);
    private static final long tangerine = ArgbColors.rgb(229, 121, 1, 0, 8, null);
    private static final long moss = ArgbColors.rgb(170, 174, 106, 0, 8, null);
    private static final long bronze = ArgbColors.rgb(176, 137, 75, 0, 8, null);
    private static final long orchid = ArgbColors.rgb(228, 69, 164, 0, 8, null);
    private static final long periwinkle = ArgbColors.rgb(140, 117, 255, 0, 8, null);
    private static final long jade = ArgbColors.rgb(82, 153, 132, 0, 8, null);
    private static final long electricBlue = ArgbColors.rgb(24, 213, 255, 0, 8, null);
    private static final long paleCyan = ArgbColors.rgb(214, 250, 255, 0, 8, null);
    private static final long lavenderSoft = ArgbColors.rgb(201, 200, 221, 0, 8, null);
    private static final long milkWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    /**
     * ashGrey and steelGrey share 151, 152, 152.
     */
    private static final long ashGrey = ArgbColors.rgb(151, 152, 152, 0, 8, null);
    private static final long chalkWhite = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    private static final long crimson = ArgbColors.rgb(237, 20, 91, 0, 8, null);
    private static final long graphiteSoft = ArgbColors.rgb(93, 93, 93, 0, 8, null);
    private static final long ivory = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    private static final long goldenYellow = ArgbColors.rgb(246, 230, 85, 0, 8, null);
    private static final long slateSoft = ArgbColors.rgb(82, 82, 82, 0, 8, null);
    private static final long linen = ArgbColors.rgb(255, 255, 255, 0, 8, null);
    private static final long steelGrey = ArgbColors.rgb(151, 152, 152, 0, 8, null);
    private static final long coralRose = ArgbColors.rgb(250, 140, 173, 0, 8, null);
    /**
     * turquoise, azure, aquamarine, cobalt, indigo and emerald each have arguments that no other
     * constant shares.
     */
    private static final long turquoise = ArgbColors.rgb(3, 220, 226, 0, 8, null);
    private static final long azure = ArgbColors.rgb(6, 162, 211, 0, 8, null);
    private static final long aquamarine = ArgbColors.rgb(40, 224, 162, 0, 8, null);
    private static final long cobalt = ArgbColors.rgb(64, 122, 184, 0, 8, null);
    private static final long indigo = ArgbColors.rgb(76, 70, 196, 0, 8, null);
    private static final long emerald = ArgbColors.rgb(75, 199, 127, 0, 8, null);
    private static final long primarySky = ArgbColors.rgb(1, 149, 219, 0, 8, null);

    /**
     * Each getter returns its field unchanged. The getters are not in the order the fields are
     * declared, so look them up by name.
     */
    public static final long getPrimaryBlue() {
        return primaryBlue;
    }

    public static final long getLavenderSoft() {
        return lavenderSoft;
    }

    public static final long getSpearMint() {
        return spearMint;
    }

    public static final long getPaleBlue() {
        return paleBlue;
    }

    public static final long getTangerine() {
        return tangerine;
    }

    public static final long getRosePink() {
        return rosePink;
    }

    public static final long getMoss() {
        return moss;
    }

    public static final long getSlateGrey() {
        return slateGrey;
    }

    public static final long getBronze() {
        return bronze;
    }

    public static final long getPewterGrey() {
        return pewterGrey;
    }

    public static final long getOrchid() {
        return orchid;
    }

    /**
     * Returns the 0.9f copy of the 125, 125, 125 grey; getDisabledOverlay gives the same value.
     */
    public static final long getDisabledGrey() {
        return disabledGrey;
    }

    public static final long getPeriwinkle() {
        return periwinkle;
    }

    public static final long getLavenderGrey() {
        return lavenderGrey;
    }

    public static final long getJade() {
        return jade;
    }

    /**
     * Differs from getAquamarine, whose arguments differ in the last two numbers.
     */
    public static final long getAquaGreen() {
        return aquaGreen;
    }

    public static final long getElectricBlue() {
        return electricBlue;
    }

    public static final long getApricot() {
        return apricot;
    }

    public static final long getPaleCyan() {
        return paleCyan;
    }

    public static final long getSageCream() {
        return sageCream;
    }

    public static final long getFrostBlue() {
        return frostBlue;
    }

    public static final long getSand() {
        return sand;
    }

    /**
     * Returns the 0.05f copy, not nearBlack itself.
     */
    public static final long getNearBlackFaint() {
        return nearBlackFaint;
    }

    public static final long getCandyPink() {
        return candyPink;
    }

    public static final long getButter() {
        return butter;
    }

    public static final long getLavenderWhite() {
        return lavenderWhite;
    }

    public static final long getHotPink() {
        return hotPink;
    }

    public static final long getSeaFoam() {
        return seaFoam;
    }

    public static final long getLeafGreen() {
        return leafGreen;
    }

    public static final long getSkyCyan() {
        return skyCyan;
    }

    public static final long getOlive() {
        return olive;
    }

    public static final long getTeal() {
        return teal;
    }

    public static final long getPistachio() {
        return pistachio;
    }

    public static final long getIceBlue() {
        return iceBlue;
    }

    public static final long getTerracotta() {
        return terracotta;
    }

    /**
     * Returns the 0.05f copy of the 255, 255, 255 color, not the plain color that getWhite
     * returns.
     */
    public static final long getWhiteFaint() {
        return whiteFaint;
    }

    public static final long getGoldenYellow() {
        return goldenYellow;
    }

    public static final long getYellow() {
        return yellow;
    }

    public static final long getSlateSoft() {
        return slateSoft;
    }

    public static final long getLightPink() {
        return lightPink;
    }

    public static final long getBodyText() {
        return bodyText;
    }

    public static final long getPaleGreen() {
        return paleGreen;
    }

    public static final long getSlateDark() {
        return slateDark;
    }

    public static final long getPaleYellow() {
        return paleYellow;
    }

    public static final long getStoneGrey() {
        return stoneGrey;
    }

    public static final long getCreamYellow() {
        return creamYellow;
    }

    public static final long getBlossomPink() {
        return blossomPink;
    }

    public static final long getPeach() {
        return peach;
    }

    /**
     * Same value as getMintTint; both come from the 0.08f copy of mintGreen's base.
     */
    public static final long getMintGlow() {
        return mintGlow;
    }

    public static final long getBrightYellow() {
        return brightYellow;
    }

    public static final long getPlatinum() {
        return platinum;
    }

    public static final long getMistGrey() {
        return mistGrey;
    }

    public static final long getInk() {
        return ink;
    }

    /**
     * Returns the 0.08f copy of platinum's color, which differs from what getPlatinum returns.
     */
    public static final long getPlatinumGlow() {
        return platinumGlow;
    }

    public static final long getOverlayWhite() {
        return overlayWhite;
    }

    public static final long getMintPale() {
        return mintPale;
    }

    public static final long getSlateMid() {
        return slateMid;
    }

    public static final long getSoftGrey() {
        return softGrey;
    }

    public static final long getSeaGreen() {
        return seaGreen;
    }

    public static final long getJetGrey() {
        return jetGrey;
    }

    public static final long getDividerGrey() {
        return dividerGrey;
    }

    public static final long getForestGreen() {
        return forestGreen;
    }

    public static final long getMilkWhite() {
        return milkWhite;
    }

    public static final long getBlushPink() {
        return blushPink;
    }

    public static final long getCharcoalInk() {
        return charcoalInk;
    }

    public static final long getAshGrey() {
        return ashGrey;
    }

    public static final long getMintTint() {
        return mintTint;
    }

    public static final long getRosyPink() {
        return rosyPink;
    }

    /**
     * Returns the same value as getPrimaryBlue.
     */
    public static final long getPrimarySky() {
        return primarySky;
    }

    public static final long getGreyText() {
        return greyText;
    }

    public static final long getBurgundy() {
        return burgundy;
    }

    public static final long getSurfaceWhite() {
        return surfaceWhite;
    }

    /**
     * Returns the 0.08f copy of the 91, 91, 91 grey, not greyText itself.
     */
    public static final long getGreyTint() {
        return greyTint;
    }

    public static final long getBrightWhite() {
        return brightWhite;
    }

    public static final long getDarkGreen() {
        return darkGreen;
    }

    public static final long getSnowWhite() {
        return snowWhite;
    }

    public static final long getOxblood() {
        return oxblood;
    }

    public static final long getMintGreen() {
        return mintGreen;
    }

    public static final long getOffWhite() {
        return offWhite;
    }

    public static final long getCoralPale() {
        return coralPale;
    }

    public static final long getPaleMint() {
        return paleMint;
    }

    public static final long getCharcoal() {
        return charcoal;
    }

    public static final long getGraphite() {
        return graphite;
    }

    public static final long getIconWhite() {
        return iconWhite;
    }

    public static final long getSilverGrey() {
        return silverGrey;
    }

    public static final long getPaleSky() {
        return paleSky;
    }

    public static final long getPinkRed() {
        return pinkRed;
    }

    public static final long getEmerald() {
        return emerald;
    }

    public static final long getLightSlate() {
        return lightSlate;
    }

    public static final long getPalePink() {
        return palePink;
    }

    public static final long getTurquoise() {
        return turquoise;
    }

    public static final long getGhostWhite() {
        return ghostWhite;
    }

    public static final long getNearBlack() {
        return nearBlack;
    }

    public static final long getAzure() {
        return azure;
    }

    public static final long getDimGrey() {
        return dimGrey;
    }

    public static final long getCardWhite() {
        return cardWhite;
    }

    public static final long getAquamarine() {
        return aquamarine;
    }

    public static final long getGreyMid() {
        return greyMid;
    }

    public static final long getDarkPink() {
        return darkPink;
    }

    public static final long getCobalt() {
        return cobalt;
    }

    public static final long getChalkWhite() {
        return chalkWhite;
    }

    /**
     * One of twelve getters that return the 255, 255, 255 value.
     */
    public static final long getWhite() {
        return white;
    }

    public static final long getIndigo() {
        return indigo;
    }

    /**
     * Same value as getPinkRed, getRosePink and getBrandPink.
     */
    public static final long getCrimson() {
        return crimson;
    }

    public static final long getDeepBlue() {
        return deepBlue;
    }

    public static final long getGraphiteSoft() {
        return graphiteSoft;
    }

    public static final long getMediumGrey() {
        return mediumGrey;
    }

    public static final long getIvory() {
        return ivory;
    }

    public static final long getLightGrey() {
        return lightGrey;
    }

    public static final long getCerulean() {
        return cerulean;
    }

    public static final long getPaleGrey() {
        return paleGrey;
    }

    public static final long getCyanBlue() {
        return cyanBlue;
    }

    public static final long getBorderGrey() {
        return borderGrey;
    }

    public static final long getCoralRose() {
        return coralRose;
    }

    public static final long getDarkGrey() {
        return darkGrey;
    }

    public static final long getLinen() {
        return linen;
    }

    public static final long getPureWhite() {
        return pureWhite;
    }

    public static final long getSteelGrey() {
        return steelGrey;
    }

    public static final long getSmokeWhite() {
        return smokeWhite;
    }

    /**
     * Returns the same value as getDisabledGrey.
     */
    public static final long getDisabledOverlay() {
        return disabledOverlay;
    }

    /**
     * Shares its value with getCrimson, getPinkRed and getRosePink.
     */
    public static final long getBrandPink() {
        return brandPink;
    }
}
