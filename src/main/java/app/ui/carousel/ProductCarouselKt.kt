/*
 * Renders a titled, horizontally scrolling carousel of brand and product cards, forwarding user
 * actions to callbacks supplied by the caller and reporting analytics events for some of them.
 * ProductCarousel resolves the displayed feed name once. That name is then used for the title and,
 * through trackAllClick and populateItems, in analytics events, so reported names match what is on
 * screen. populateItems picks a renderer per item type and binds each card callback to that card's
 * ProductCard. For every tracked tap, the caller's callback runs before the event is reported.
 */
package app.ui.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.main2.renderFavoriteBrand
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import ui.modifier.appClickable
import gb.cydatra.pro.domain.model.catalog.FavoriteBrand
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.model.CarouselUiModel.Companion.getTitle
import gb.cydatra.pro.ui.model.MetricsData
import gb.cydatra.pro.ui.model.ProductCard
import gb.cydatra.pro.utils.AnalyticsEvent
import gb.cydatra.pro.utils.AppMetricaReporter
import productcard.variants.ProductCardMain

/**
 * Keeps no state of its own, so all changes come back through the callbacks. isEditable only
 * switches product cards to their compact variant. Product cards are marked unavailable when the
 * feed's forming algorithm is BONUS.
 */
@Composable
fun ProductCarousel(
    carousel: CarouselUiModel,
    isEditable: Boolean,
    metricsData: MetricsData,
    modifier: Modifier = Modifier,
    contentPadding : PaddingValues = PaddingValues(0.dp),
    colors: ProductCarouselColors = ProductCarouselDefaults.colors(),
    onAllClick : () -> Unit,
    onBrandClick : (FavoriteBrand) -> Unit,
    onQuantumSelected : (ProductCard, ProductCard.QuantumState) -> Unit,
    onAddToCartClick : (ProductCard) -> Unit,
    onPlusClick : (ProductCard) -> Unit,
    onMinusClick : (ProductCard) -> Unit,
    onTextInput : (ProductCard, String) -> Unit,
    onFocusChanged : (ProductCard, Boolean) -> Unit,
    onItemClick : (ProductCard) -> Unit
) {
    // An empty feed name falls back to the carousel's default title
    val feedName = carousel.feed.feedName.ifEmpty { null } ?: carousel.getTitle()
    // The background is applied before the padding, so the contentPadding area is also filled with
    // containerColor.
    Column(
        modifier = modifier.background(colors.containerColor).padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // The header row uses this one 5 dp value for both its top and bottom padding.
        val bottomPadding = 5.dp
        Row(
            Modifier.fillMaxWidth().padding(start = 16.dp, top = bottomPadding, bottom = bottomPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The weight makes the title take only the width left after the "all" link. A long
            // feed name is therefore cut to one ellipsized line instead of pushing the link out of
            // the row.
            Text(
                text = feedName,
                color = colors.titleColor,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography.title
            )
            // The padding comes after appClickable in the chain, so the padded area around the
            // text and chevron is part of the tap target.
            Row(
                modifier = Modifier
                    .appClickable(false, onClick = { trackAllClick(onAllClick, metricsData, feedName) })
                    .padding(start = 12.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.msg_all),
                    color = colors.linkColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.ExtraLight,
                    fontFamily = appFontFamily(),
                    letterSpacing = 0.sp,
                    lineHeight = 17.sp
                )
                // contentDescription is null, so accessibility services skip the chevron and rely
                // on the adjacent text.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp).size(18.dp),
                    tint = colors.linkColor
                )
            }
        }

        // Контейнер для списка продуктов
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The resolved feedName is passed here, not the raw feed.feedName, so product events
            // carry the fallback title when the feed name is empty.
            populateItems(carousel, onBrandClick, metricsData, isEditable,
                onQuantumSelected, onAddToCartClick, feedName, onPlusClick,
                onMinusClick, onTextInput, onFocusChanged, onItemClick)
        }
    }
}

/**
 * Calls the caller's handler first and then reports CAROUSEL_ALL_CLICK with the partner name, the
 * screen's parameter value and the displayed feed name. If onAllClick throws, no event is
 * reported.
 */
private fun trackAllClick(
    onAllClick: () -> Unit,
    data: MetricsData,
    feedName: String
) {
    onAllClick()
    AppMetricaReporter.reportEventWithValues(
        AnalyticsEvent.CAROUSEL_ALL_CLICK,
        data.partnerName,
        data.screen.paramValue,
        feedName
    )
}

/**
 * Returns itemsIndexed as an expression body and ignores the index. No key is passed, so items are
 * identified by their position in carousel.items. Brand events identify the brand by its code,
 * while product events carry the feed name and the product article.
 */
private fun LazyListScope.populateItems(
    carousel: CarouselUiModel,
    onBrandClick: (FavoriteBrand) -> Unit,
    metricsData: MetricsData,
    isEditable: Boolean,
    onQuantumSelected: (ProductCard, ProductCard.QuantumState) -> Unit,
    onAddToCartClick: (ProductCard) -> Unit,
    feedName: String,
    onPlusClick: (ProductCard) -> Unit,
    onMinusClick: (ProductCard) -> Unit,
    onTextInput: (ProductCard, String) -> Unit,
    onFocusChanged: (ProductCard, Boolean) -> Unit,
    onItemClick: (ProductCard) -> Unit
) = itemsIndexed(carousel.items) { _, item ->
    when (item) {
        is CarouselUiModel.CarouselItem.Brand -> renderFavoriteBrand(item.item) {
            onBrandClick(item.item)
            // The brand code is converted to a string because it is sent as an event value
            // alongside the string partner and screen values.
            AppMetricaReporter.reportEventWithValues(
                AnalyticsEvent.CAROUSEL_BRAND_CLICK,
                metricsData.partnerName,
                metricsData.screen.paramValue,
                item.item.code.toString()
            )
        }
        is CarouselUiModel.CarouselItem.Product -> ProductCardMain(
            item = item.item,
            isAvailable = carousel.feed.formingAlgorithm != ProductFeedFormingAlgorithm.BONUS,
            isCompact = isEditable,
            onQuantumSelected = { onQuantumSelected(item.item, it) },
            onAddToCartClick = {
                onAddToCartClick(item.item)
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.CAROUSEL_PRODUCT_ADD_TO_CART,
                    metricsData.partnerName,
                    metricsData.screen.paramValue,
                    feedName,
                    item.item.product.article
                )
            },
            onPlusClick = { onPlusClick(item.item) },
            onMinusClick = { onMinusClick(item.item) },
            onTextInput = { onTextInput(item.item, it) },
            onFocusChanged = { onFocusChanged(item.item, it) },
            onClick = {
                onItemClick(item.item)
                AppMetricaReporter.reportEventWithValues(
                    AnalyticsEvent.CAROUSEL_PRODUCT_CLICK,
                    metricsData.partnerName,
                    metricsData.screen.paramValue,
                    feedName,
                    item.item.product.article
                )
            }
        )
    }
}
