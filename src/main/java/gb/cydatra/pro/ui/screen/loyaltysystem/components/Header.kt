/*
 * Renders the loyalty screen header: an optional bonuses card, an optional promo banner and a row
 * of tab labels. Header chooses which sections appear from the nullable info. Tabs waits for its
 * own row width from a first layout pass, then sizes every tab from the widest label. Banner
 * stacks a background image, a fading corner icon, the text block and a shimmer overlay that stays
 * until the background image succeeds or fails. No tab selection is stored here: clicks go to
 * onTabClick and the caller passes the chosen tab back as selectedTab.
 */
package gb.cydatra.pro.ui.screen.loyaltysystem.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.loyaltysystem.LoyaltyHeaderInfo
import gb.cydatra.pro.ui.model.loyaltysystem.LoyaltySystemTab
import gb.cydatra.pro.utils.measureTextWidth
import gb.cydatra.pro.utils.onSizeChangedWithLocalDensity
import kotlinx.coroutines.launch
import extensions.toColorIntOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.image.AppAsyncImage
import ui.modifier.shimmerIf
import app.theme.ThemeAccessor

/**
 * When info is null, only the tab row is drawn, and the assignments tab uses the title without a
 * count.
 */
@Composable
fun Header(
    info: LoyaltyHeaderInfo?,
    selectedTab: LoyaltySystemTab,
    modifier: Modifier = Modifier,
    onTabClick: (LoyaltySystemTab) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        // Any non-null bonusesAmount shows the card, rendered through toString, followed by an 8dp
        // gap before the next section.
        val bonusesAmount = info?.bonusesAmount
        if (bonusesAmount != null) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(color = ThemeAccessor.colors.surfaceColor, shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.loyalty_bonuses),
                    color = ThemeAccessor.colors.onSurface,
                    style = ThemeAccessor.typography.titleSmall,
                )
                // The baseline padding fixes the distance from the amount's baseline to the bottom
                // of its box, so the large headline sits at a set height inside the 56dp row.
                Text(
                    text = bonusesAmount.toString(),
                    modifier = Modifier.paddingFromBaseline(bottom = 12.dp),
                    color = ThemeAccessor.colors.onSurface,
                    style = ThemeAccessor.typography.headlineSmall,
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }

        val banner = info?.banner
        if (banner != null) {
            Banner(
                banner = banner,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Counts of zero or below become null, so the tab shows the plain title; for example 0
        // gives the plain title and 5 gives the count string filled with 5.
        val tabAmount = info?.assignmentsAmount?.takeIf { it > 0 }
        Tabs(
            assignmentsAmount = tabAmount,
            selectedTab = selectedTab,
            modifier = Modifier
                .fillMaxWidth()
                .height(49.dp),
            onTabClick = onTabClick,
        )
    }
}

@Composable
private fun Tabs(
    assignmentsAmount: Int?,
    selectedTab: LoyaltySystemTab,
    modifier: Modifier = Modifier,
    onTabClick: (LoyaltySystemTab) -> Unit,
) {
    // The count only reaches the format string when it is non-null, which Header limits to
    // positive values.
    val assignmentsTitle = assignmentsAmount?.let {
        stringResource(R.string.loyalty_assignments_count, it)
    } ?: stringResource(R.string.loyalty_assignments)

    // mapOf keeps insertion order, so tabs appear left to right in this order, and the map is
    // rebuilt on each recomposition.
    val tabNames = mapOf(
        LoyaltySystemTab.ASSIGNMENTS to assignmentsTitle,
        LoyaltySystemTab.HISTORY to stringResource(R.string.loyalty_history),
        LoyaltySystemTab.RULES to stringResource(R.string.loyalty_rules),
        LoyaltySystemTab.MORE_ABOUT to stringResource(R.string.loyalty_more_about),
    )

    val scrollState = rememberScrollState()
    // Starts as Unspecified, so the first composition draws no tabs; the size callback then stores
    // the width and triggers a recomposition that lays them out.
    var tabsWidth by remember { mutableStateOf(Dp.Unspecified) }

    // The size callback sits before horizontalScroll, so it reports the row's own laid-out width,
    // which is the width the tabs must fit into.
    Row(
        modifier = modifier
            .onSizeChangedWithLocalDensity { density, size ->
                tabsWidth = with(density) { size.width.toDp() }
            }
            .horizontalScroll(scrollState),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val textStyle = ThemeAccessor.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
        // Every label is measured in the bold style that Tab uses, and the widest sets a shared
        // width; for example a widest label of 80 gives 88dp per tab.
        val maxTextWidth = tabNames.values.maxOf { text -> measureTextWidth(text, textStyle) }.dp
        val tabWidth = maxTextWidth + 8.dp

        // Tabs are placed once the row width is known: fixed width if they don't all fit, otherwise equal weights.
        if (tabsWidth != Dp.Unspecified) {
            for ((tabId, label) in tabNames) {
                val heightModifier = Modifier.fillMaxHeight()
                // For example, with 4 tabs of 88dp (352dp total), a 320dp row gives each tab a
                // fixed 88dp and the row scrolls, while a 400dp row gives equal weights instead.
                val sizeModifier = if (tabNames.size * tabWidth > tabsWidth) {
                    heightModifier.width(tabWidth)
                } else {
                    heightModifier.weight(1f)
                }
                // clickable is added after sizing, so the whole tab cell responds to a tap, not
                // only the text.
                Tab(
                    textStyle = textStyle,
                    text = label,
                    selected = tabId == selectedTab,
                    modifier = sizeModifier.clickable {
                        onTabClick(tabId)
                    },
                )
            }
        }
    }
}

@Composable
private fun Tab(
    textStyle: TextStyle,
    text: String,
    selected: Boolean,
    modifier: Modifier,
) {
    // Both children align within the sized Box, so the underline is drawn on top of the bottom
    // edge of the text area.
    Box(
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            text = text,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = textStyle,
        )

        // Only the tab that equals selectedTab gets the 2dp brand-coloured underline.
        if (selected) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                thickness = 2.dp,
                color = ThemeAccessor.colors.brand.primary,
            )
        }
    }
}

@OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
@Composable
private fun Banner(
    banner: LoyaltyHeaderInfo.Banner,
    modifier: Modifier = Modifier,
) {
    // Only the background image's callbacks clear this flag; the icon never affects it, so the
    // overlay hides on the background's success or failure.
    var isImageLoading by remember { mutableStateOf(true) }

    // Parsing reruns only when the hex string changes; a null or unparsable value falls back to
    // the theme surface colour, which is read outside remember.
    val bgColor = remember(banner.backgroundColorHex) {
        banner.backgroundColorHex?.toColorIntOrNull()?.let { Color(it) }
    } ?: ThemeAccessor.colors.surfaceColor

    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(color = bgColor),
    ) {
        // matchParentSize sizes the image to the Box after the text column is measured, so the
        // text sets the banner's height and the image is cropped to fill it.
        AppAsyncImage(
            modifier = Modifier.matchParentSize(),
            model = banner.image,
            contentScale = ContentScale.Crop,
            placeholder = null,
            loadFailed = { _, _, _, _ -> isImageLoading = false },
            resourceReady = { _, _, _, _, _ -> isImageLoading = false },
        )

        // Alpha starts at 0, so the icon stays invisible until it loads; on failure the value
        // stays 0 and no icon shows.
        val iconAlpha = remember { Animatable(0f) }
        val scope = rememberCoroutineScope()

        AppAsyncImage(
            modifier = Modifier
                .padding(top = 8.dp, end = 16.dp)
                .size(24.dp)
                .align(Alignment.TopEnd),
            model = banner.icon,
            contentScale = ContentScale.Crop,
            alpha = iconAlpha.value,
            placeholder = null,
            loadFailed = { _, _, _, _ -> },
            resourceReady = { _, _, _, _, _ ->
                // Fade the icon in once it has loaded.
                scope.launch {
                    // The animation runs in the composition's scope, so leaving the screen cancels
                    // it.
                    iconAlpha.animateTo(1f, spring(stiffness = 200f))
                }
            },
        )

        // The 48dp end padding keeps text clear of the 24dp icon and its 16dp inset at the top
        // end.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 48.dp, bottom = 8.dp)
                .fillMaxWidth(),
        ) {
            banner.tag?.let { tagText ->
                Text(
                    modifier = Modifier
                        .background(
                            color = ThemeAccessor.colors.brand.container,
                            shape = RoundedCornerShape(100.dp),
                        )
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    text = tagText,
                    color = ThemeAccessor.colors.brand.onContainer,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccessor.typography.labelSmall,
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = banner.title,
                color = ThemeAccessor.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = banner.body,
                color = ThemeAccessor.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (banner.tag == null) 3 else 2,
                style = ThemeAccessor.typography.bodyMedium,
            )
        }

        // The overlay starts visible with no enter animation and covers the whole banner, then
        // fades out once the background image reports a result.
        AnimatedVisibility(
            visible = isImageLoading,
            modifier = Modifier.matchParentSize(),
            enter = EnterTransition.None,
            exit = fadeOut(),
        ) {
            // shimmerIf gets the same flag, which is already false while the fade-out plays.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = ThemeAccessor.colors.surfaceColor)
                    .shimmerIf(isImageLoading),
            )
        }
    }
}
