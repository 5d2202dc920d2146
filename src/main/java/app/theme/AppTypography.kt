/*
 * Collects the app's named Compose text styles in one immutable value. Each style is built from a
 * size in sp, an optional weight and letter spacing, a line height and a font family from
 * regularFontFamily() or mediumFontFamily(). Many defaults derive from a parameter declared before
 * them, either by copy with a new weight or spacing or by plain reuse in the alias block at the
 * end. So a caller who passes a different base style to the constructor also changes every derived
 * style left at its default. The Material3 Typography in material sits alongside these styles, and
 * none of them reads it.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Kotlin lets a default argument read only parameters declared earlier, so a derived style must
 * stay below its base; moving title1Bold above title1 would not compile. Overriding title1 through
 * copy(title1 = ...) leaves title1Bold unchanged, because copy keeps every already computed
 * property. Letter spacing in em scales with font size: caption2 at 11.sp with 0.07.em gives about
 * 0.77 sp, and caption2Bold's 0.06.em gives about 0.66 sp. Aliases such as caption and bodySmall
 * hold the same TextStyle instances as caption1 and footnote, and textStyles returns this same
 * object.
 */
@Stable
data class AppTypography(
    val material: Typography = Typography(),

    val titleLarge: TextStyle = TextStyle(
        fontSize = 34.sp,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.34.sp,
        lineHeight = 41.sp,
    ),

    val titleLargeBold: TextStyle = titleLarge.copy(fontWeight = FontWeight.Bold),

    val title1: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.36.sp,
        lineHeight = 34.sp,
        ),
    val title1Bold: TextStyle = title1.copy(fontWeight = FontWeight.Bold),
    val title2: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.35.sp,
        lineHeight = 28.sp,
    ),
    val title2Bold: TextStyle = title2.copy(fontWeight = FontWeight.Bold),
    val title3: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.38.sp,
        lineHeight = 25.sp,
    ),
    val title3SemiBold: TextStyle = title3.copy(fontWeight = FontWeight.SemiBold),


    val headline: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontFamily = regularFontFamily(),
        letterSpacing = (-0.41).sp,
        lineHeight = 22.sp,
    ),
    val headlineBold: TextStyle = headline.copy(fontWeight = FontWeight.SemiBold),
    val headlineRegular: TextStyle = headline.copy(fontWeight = FontWeight.Normal),

    val headlineSmall: TextStyle = TextStyle(
        fontSize = 24.sp,
        lineHeight = 32.sp,
    ),
    val headingBold15: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = regularFontFamily(),
        letterSpacing = (-0.5).sp,
        lineHeight = 20.sp,
    ),
    val body: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontFamily = mediumFontFamily(),
        lineHeight = 22.sp,
    ),
    val bodyBold: TextStyle = body.copy(fontWeight = FontWeight.Bold),

    val bodyMedium: TextStyle = TextStyle(
        fontSize = 14.sp,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp,
    ),
    val percentLabel: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
    ),

    val callout: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.5.sp,
        lineHeight = 21.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    ),
    val calloutBold: TextStyle = callout.copy(
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.5).sp,
    ),

    val subheadline: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontFamily = mediumFontFamily(),
        lineHeight = 20.sp
    ),
    val subheadlineBold: TextStyle = subheadline.copy(fontWeight = FontWeight.Bold),
    val footnote: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontFamily = mediumFontFamily(),
        lineHeight = 18.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    ),
    val footnoteBold: TextStyle = footnote.copy(fontWeight = FontWeight.Bold),
    val caption1: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = mediumFontFamily(),
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    ),
    val caption1Bold: TextStyle = caption1.copy(fontWeight = FontWeight.SemiBold),
    val caption2: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.07.em, // 7%
        lineHeight = 13.sp,
    ),

    val badge: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.07.em,
        lineHeight = 13.sp,
    ),


    val caption2Bold: TextStyle = caption2.copy(
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.06.em,
    ),

    val caption3: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.06.em, // 6%
        lineHeight = 13.sp,
    ),
    val caption3Bold: TextStyle = caption3.copy(fontWeight = FontWeight.SemiBold),
    val caption4: TextStyle = TextStyle(
        fontSize = 8.sp,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.06.em,
        lineHeight = 8.sp
    ),
    val caption4Bold: TextStyle = caption4.copy(fontWeight = FontWeight.SemiBold),

    val displayLarge: TextStyle = TextStyle(
        fontSize = 57.sp,
        lineHeight = 64.sp,
    ),
    val displayMedium: TextStyle = TextStyle(
        fontSize = 45.sp,
        lineHeight = 52.sp,
    ),
    val displaySmall: TextStyle = TextStyle(
        fontSize = 36.sp,
        lineHeight = 44.sp,
    ),

    val buttonPrimary: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
    ),
    val buttonPrimaryS: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
    ),

    val buttonSpecial: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
    ),

    val specialName1: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.sp,
    ),
    val specialName2: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
    ),
    val specialName3: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = mediumFontFamily(),
    ),

    val specialName4: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = regularFontFamily(),
        lineHeight = 10.sp,

        ),

    val specialName5: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 20.sp,
    ),

    val specialName6: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.sp,
        lineHeight = 10.sp,
    ),

    val specialHBold: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
        lineHeight = 20.sp,
    ),


    val promo1: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
    ),

    val oldPrice: TextStyle = TextStyle(
        fontSize = 8.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = regularFontFamily(),
        lineHeight = 8.sp,
    ),
    val price1: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = regularFontFamily(),
        lineHeight = 12.sp,
    ),
    val price2: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
        lineHeight = 10.sp,
    ),
    val price3: TextStyle = TextStyle(
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = regularFontFamily(),
    ),
    val price4: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
    ),

    val tabBar: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontFamily = regularFontFamily(),
        lineHeight = 16.sp,
    ),

    val bodyLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
    ),

    val headingBold: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = regularFontFamily(),
        letterSpacing = (-0.5).sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

    ),
    val headingSemiBold: TextStyle = TextStyle(
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
        letterSpacing = (-0.41).sp,
        lineHeight = 22.sp,
    ),

    val labelLarge: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.1.em,
        lineHeight = 20.sp,
    ),

    val label14: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = regularFontFamily(),
        letterSpacing = 0.06.em,
        lineHeight = 14.sp,
    ),

    val suggestRelatedQuery: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.5.sp,
        lineHeight = 21.sp,
    ),

    val label: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = mediumFontFamily(),
        letterSpacing = 0.05.em,
        lineHeight = 16.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    ),

    val createRefundRequestText: TextStyle = TextStyle(
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = mediumFontFamily(),
        letterSpacing = (-0.41).sp,
        lineHeight = 22.sp,
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    ),


    // Names that the screens read as well.
    val title: TextStyle = headline.copy(fontWeight = FontWeight.SemiBold),
    val titleMedium: TextStyle = title3SemiBold,
    val titleSmall: TextStyle = headlineBold,
    val subtitle: TextStyle = subheadline,
    val h5: TextStyle = title2Bold,
    val caption: TextStyle = caption1,
    val description: TextStyle = footnote,
    val bodySmall: TextStyle = footnote,
    val bodyText: TextStyle = body,
    val textBodyDefaultOldRegular: TextStyle = body,
    val fieldText: TextStyle = body,
    val link: TextStyle = subheadline,
    val button: TextStyle = buttonPrimary,
    val labelMedium: TextStyle = label,
    val labelSmall: TextStyle = caption2,
    val price: TextStyle = price1,
    val placeholderStyle: TextStyle = callout,
    val tooltipTitle: TextStyle = subheadlineBold,
    val tooltipBody: TextStyle = footnote,
) {
    // The screens that read the styles as typography.textStyles.
    val textStyles: AppTypography get() = this
}
