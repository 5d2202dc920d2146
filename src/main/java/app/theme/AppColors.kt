/*
 * Defines the app's Compose colors. token turns a packed Long from ColorTokens into a Color
 * through the ULong constructor, which reads the bits as an already packed Compose color.
 * AppColors holds eleven base colors and builds every named group with the private group function;
 * ColorGroup holds seven role colors and exposes many alias names for each role. Only main and
 * surface ever differ between groups, and the colors with alpha are computed again on each read.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** A color of [ColorTokens] (a packed Compose color) as a [Color]. */
internal fun token(packed: Long): Color = Color(packed.toULong())

/**
 * One group of related colors (colors.palette, colors.base, colors.brand, ...). Every name that a
 * group is read under maps onto one of its seven roles: main (accent, links, icons), onMain (text on
 * main), surface (fills), text, secondaryText, line (dividers, borders, shadows) and error.
 */
@Immutable
class ColorGroup(
    val main: Color,
    val onMain: Color,
    val surfaceColor: Color,
    val textColor: Color,
    val secondaryText: Color,
    val line: Color,
    val errorColor: Color,
) {
    // All names from here to bannerBackground read main, so a change to a group's main recolors
    // every one of them together.
    val primary get() = main
    val accent get() = main
    val brand get() = main
    val link get() = main
    val linkText get() = main
    val emphasis get() = main
    val icon get() = main
    val iconTint get() = main
    val iconColor get() = main
    val iconStroke get() = main
    val searchIconStroke get() = main
    val tertiary get() = main
    val value get() = main
    val actionText get() = main
    val ripple get() = main
    val badgeBackground get() = main
    val bannerBackground get() = main
    // onMain is onAccentColor in every group AppColors builds, because group never overrides it.
    val onAccent get() = onMain
    val onPrimary get() = onMain
    val onContainer get() = onMain
    val badgeText get() = onMain
    val bannerText get() = onMain
    // surfaceColor is the group's surface argument: backgroundColor for the secondaryButton,
    // background, backgroundColors and statusPalette groups, surfaceColor for the rest.
    val surface get() = surfaceColor
    val background get() = surfaceColor
    val card get() = surfaceColor
    val container get() = surfaceColor
    val fill get() = surfaceColor
    val listBackground get() = surfaceColor
    val itemBackground get() = surfaceColor
    val bottomBarBackground get() = surfaceColor
    val tagBackground get() = surfaceColor
    val dialogBackground get() = surfaceColor
    val closedStatusBackground get() = surfaceColor
    // Derived on each read as the group's text color at alpha 0.3, so the content under the
    // overlay stays visible.
    val loadingOverlay get() = textColor.copy(alpha = 0.3f)
    val text get() = textColor
    val textPrimary get() = textColor
    val primaryText get() = textColor
    val titleText get() = textColor
    val labelText get() = textColor
    val content get() = textColor
    val onSurface get() = textColor
    val body get() = textColor
    val bright get() = textColor
    val tagText get() = textColor
    val statusText get() = textColor
    val secondary get() = secondaryText
    val muted get() = secondaryText
    val disabledContent get() = secondaryText
    val onSurfaceVariant get() = secondaryText
    val emptyPlaceholder get() = secondaryText
    // Dividers, borders and shadows all share the line color; unlike AppColors.shadow, there is no
    // alpha here.
    val divider get() = line
    val dividers get() = line
    val separator get() = line
    val border get() = line
    val outline get() = line
    val stroke get() = line
    val shadow get() = line
    val shadowColor get() = line
    val error get() = errorColor
    val negative get() = errorColor
    val delete get() = errorColor
    // These four follow the roles above, except that tooltip reads onMain rather than a text
    // color.
    val progressIndicator get() = main
    val placeholderBackground get() = surfaceColor
    val placeholderText get() = secondaryText
    val tooltip get() = onMain
}

/** The app's colors, read through ThemeAccessor.colors (and its other names: AppTheme, Theme ...). */
@Immutable
class AppColors(
    val accentColor: Color = token(ColorTokens.getPrimaryBlue()),
    val onAccentColor: Color = token(ColorTokens.getWhite()),
    val surfaceColor: Color = token(ColorTokens.getWhite()),
    val backgroundColor: Color = token(ColorTokens.getPaleGrey()),
    val textColor: Color = token(ColorTokens.getNearBlack()),
    val secondaryTextColor: Color = token(ColorTokens.getGreyText()),
    val lineColor: Color = token(ColorTokens.getLightGrey()),
    val errorColor: Color = token(ColorTokens.getPinkRed()),
    val successColor: Color = token(ColorTokens.getMintGreen()),
    val warningColor: Color = token(ColorTokens.getTangerine()),
    val disabledColor: Color = token(ColorTokens.getPewterGrey()),
) {
    /**
     * Only main and surface vary. For example, group(main = warningColor) gives rating a
     * warning-colored accent but the default surface, text, line and error colors.
     */
    private fun group(main: Color = accentColor, surface: Color = surfaceColor) =
        ColorGroup(main, onAccentColor, surface, textColor, secondaryTextColor, lineColor, errorColor)

    // groups
    val palette = group()
    val scheme = group()
    val colorScheme = group()
    val base = group()
    val brand = group()
    val accent = group()
    val content = group()
    val icon = group()
    val common = group()
    val main = group()
    val cart = group()
    /**
     * rating's main is warningColor, so rating.primary, rating.icon and the other main aliases
     * read the warning color.
     */
    val rating = group(main = warningColor)
    val stroke = group()
    val brush = group()
    val action = group()
    /**
     * These groups differ from the default only in their surface, which is backgroundColor instead
     * of surfaceColor.
     */
    val secondaryButton = group(surface = backgroundColor)
    val background = group(surface = backgroundColor)
    val backgroundColors = group(surface = backgroundColor)
    val surface = group()
    val surfaces = group()
    /**
     * error and status take errorColor as main, so their accent aliases, such as
     * status.badgeBackground, read the error color.
     */
    val error = group(main = errorColor)
    val status = group(main = errorColor)
    val statusPalette = group(surface = backgroundColor)
    val toolbar = group()

    // single colors
    val primary get() = accentColor
    val actionPrimary get() = accentColor
    val actionText get() = accentColor
    val textLink get() = accentColor
    val progressIndicator get() = accentColor
    val indicatorActive get() = accentColor
    val navigationLeadingIcon get() = accentColor
    val iconTint get() = accentColor
    val ripple get() = accentColor
    val buttonBackground get() = accentColor
    /**
     * Tooltips use the text color as their fill, not the accent.
     */
    val tooltipBackground get() = textColor
    val tooltipContainer get() = textColor
    val buttonText get() = onAccentColor
    val textOnImage get() = onAccentColor
    val onSecondary get() = onAccentColor
    val screenBackground get() = backgroundColor
    val backgroundSecondary get() = backgroundColor
    val baseColor get() = backgroundColor
    val card get() = surfaceColor
    val cardBackground get() = surfaceColor
    val disabledContainer get() = backgroundColor
    val disabledBackground get() = backgroundColor
    val text get() = textColor
    val textPrimary get() = textColor
    val primaryText get() = textColor
    val titleText get() = textColor
    val headingText get() = textColor
    val defaultText get() = textColor
    val inputText get() = textColor
    val messageText get() = textColor
    val valueText get() = textColor
    val countText get() = textColor
    val priceText get() = textColor
    val price get() = textColor
    val regularPrice get() = textColor
    val onSurface get() = textColor
    /**
     * The JvmName keeps this capitalised alias's getter from clashing with onSurface's
     * getOnSurface on the JVM.
     */
    @get:JvmName("getOnSurfaceCapital") val OnSurface get() = textColor
    val textSecondary get() = secondaryTextColor
    val secondaryText get() = secondaryTextColor
    val secondary get() = secondaryTextColor
    val textTertiary get() = secondaryTextColor
    val textHint get() = secondaryTextColor
    val hint get() = secondaryTextColor
    val placeholderText get() = secondaryTextColor
    val placeholderIcon get() = secondaryTextColor
    val label get() = secondaryTextColor
    val labelText get() = secondaryTextColor
    val infoText get() = secondaryTextColor
    val dateText get() = secondaryTextColor
    val oldPrice get() = secondaryTextColor
    val onSurfaceVariant get() = secondaryTextColor
    /**
     * Renamed for the same reason as OnSurface, to avoid a clash with onSurfaceVariant's getter.
     */
    @get:JvmName("getOnSurfaceVariantCapital") val OnSurfaceVariant get() = secondaryTextColor
    val inactive get() = disabledColor
    val disabled get() = disabledColor
    val textDisabled get() = disabledColor
    val disabledBorder get() = disabledColor
    val indicatorInactive get() = disabledColor
    /**
     * Inactive rating stars and progress tracks take the line color, not disabledColor.
     */
    val ratingInactive get() = lineColor
    val progressTrack get() = lineColor
    val divider get() = lineColor
    val dividerLine get() = lineColor
    val blockDivider get() = lineColor
    val navigationDivider get() = lineColor
    val border get() = lineColor
    val outline get() = lineColor
    /**
     * Unlike ColorGroup.shadow, which is the opaque line color, this is textColor at alpha 0.12.
     */
    val shadow get() = textColor.copy(alpha = 0.12f)
    val Error get() = errorColor
    val salePrice get() = errorColor
    val discountPrice get() = errorColor
    val newStatusText get() = accentColor
    /**
     * Status backgrounds are their status color at alpha 0.1, a light tint behind the opaque color
     * of the matching text.
     */
    val newStatusBackground get() = accentColor.copy(alpha = 0.1f)
    val inProcessStatusBackground get() = warningColor.copy(alpha = 0.1f)
    val ratingActive get() = warningColor
    /**
     * tag is the only color here that reads successColor.
     */
    val tag get() = successColor
}
