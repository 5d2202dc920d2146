/*
 * Lays the product screen out as one vertically scrolling column. The photo pager runs full width,
 * followed by a 16dp-padded block with the tag, gift label, name, price, rating, counter,
 * parameters, nutrients, expandable texts and certificates label. After that come the ratings,
 * assignments and carousels. Beyond which expandable texts are open, it keeps no state of its own.
 * Every tap becomes a CatalogAction, most of them wrapping the product card, and is passed to
 * onUiAction.
 */
package app.product.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.navigation.CatalogAction
import app.navigation.DetailedProductUiState
import app.product.ProductState
import app.theme.ThemeAccessor
import app.ui.carousel.ProductCarousel
import app.ui.progress.ProgressIndicatorComposable
import gb.cydatra.pro.ui.model.CarouselUiModel.Companion.action

/**
 * The product screen: photos, tag, name, price, rating, the count control, the product's
 * parameters, nutrients and long texts, certificates, ratings, loyalty assignments and the
 * related carousels. Every tap goes out as a CatalogAction.
 */
@Composable
fun DetailedProduct(state: DetailedProductUiState, onUiAction: (CatalogAction) -> Unit) {
    val product = state.product
    // Until the product arrives, only a full-width progress indicator is shown, and the early
    // return skips every other section, the photos included.
    if (product == null) {
        ProgressIndicatorComposable(modifier = Modifier.fillMaxWidth())
        return
    }
    val card = product.productCard
    val padding = PaddingValues(horizontal = 16.dp)
    // Holds the open or closed state of the expandable texts, keyed by parameter name. remember
    // keeps it across recompositions but not across a configuration change, and parameters with
    // the same name share one entry.
    val expanded = remember { mutableStateMapOf<String, Boolean>() }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The pager's state is rebuilt from imagesState on each composition rather than stored.
        PhotosPager(
            state = ProductState.Photos(isLoading = state.imagesState.isLoading, photos = state.imagesState.images),
            onClick = { onUiAction(CatalogAction.OnGalleryPhotoClick(it)) },
            onImageError = { onUiAction(CatalogAction.OnGalleryImageLoadFailed) },
        )
        Column(modifier = Modifier.padding(padding)) {
            state.tag?.let { DetailedProductTag(tag = it) }
            if (state.showPromo) {
                // Padding comes before clickable, so the 4dp above and below the label lies
                // outside its touch area.
                GiftLabel(modifier = Modifier.padding(vertical = 4.dp).clickable { onUiAction(CatalogAction.OnGiftClick) })
            }
            Text(
                text = card.product.name,
                modifier = Modifier.testTag("product_name"),
                color = ThemeAccessor.colors.textPrimary,
                style = ThemeAccessor.typography.title,
            )
            PriceRow(product = card.product, isBonus = card.forBonuses)
            RatesAverageRow(product = card.product, onClick = { onUiAction(CatalogAction.OnRatesClick) })
            // Each counter callback wraps this screen's card in a ProductCardAction, and a quantum
            // pick passes on only its quantumState.
            CounterColumn(
                productCard = card,
                onQuantumSelected = { onUiAction(CatalogAction.ProductCardAction.OnQuantumSelected(card, it.quantumState)) },
                onAddToCartClick = { onUiAction(CatalogAction.ProductCardAction.OnAddToCartClick(card)) },
                onCountControlAddClick = { onUiAction(CatalogAction.ProductCardAction.OnPlusClick(card)) },
                onCountControlSubtractClick = { onUiAction(CatalogAction.ProductCardAction.OnMinusClick(card)) },
                onAmountChanged = { onUiAction(CatalogAction.ProductCardAction.OnTextInput(card, it)) },
                onFocusChanged = { onUiAction(CatalogAction.ProductCardAction.OnFocusChanged(card, it)) },
            )
            ProductInfoColumn(product = product, infos = state.params, setUiAction = onUiAction)
            if (state.nutrients.isNotEmpty()) NutrientsColumn(nutrients = state.nutrients)
            // A missing entry reads as closed. The toggle writes true for a missing or false entry
            // and false for a true one, so the first tap opens the text and the second closes it.
            state.multipleParams.forEach { param ->
                ExpandableInfo(
                    title = param.name,
                    text = param.value,
                    enabled = expanded[param.name] == true,
                    onButtonClick = { expanded[param.name] = expanded[param.name] != true },
                )
            }
            // The label shows while certificates load and stays only if some were found, so a load
            // that ends empty removes it. Its 12dp vertical padding sits outside the clickable
            // area.
            if (state.certificatesState.isLoading || state.certificatesState.certificates.isNotEmpty()) {
                CertificatesLabel(
                    modifier = Modifier.padding(vertical = 12.dp).clickable { onUiAction(CatalogAction.OnCertificatesClick) },
                    isLoading = state.certificatesState.isLoading,
                )
            }
        }
        // Ratings, assignments and carousels sit outside the padded column and take the same 16dp
        // as their content padding instead.
        RatesColumn(
            product = card.product,
            ratingState = state.ratingState,
            contentPadding = padding,
            imagesRowContentPadding = padding,
            setUiAction = onUiAction,
        )
        // A null or empty assignments list draws nothing.
        state.assignments?.takeIf { it.isNotEmpty() }?.let {
            Assignments(assignments = it, contentPadding = padding, setUiAction = onUiAction)
        }
        // A null carousels list draws nothing, and in demo mode the carousels' items are not
        // editable.
        state.carousels?.forEach { carousel ->
            ProductCarousel(
                carousel = carousel,
                isEditable = !state.isDemo,
                metricsData = state.metricsData,
                contentPadding = padding,
                onAllClick = { onUiAction(CatalogAction.OnAllCarouselClick(carousel.action)) },
                onBrandClick = { onUiAction(CatalogAction.OnFavoriteBrandClick(it)) },
                onQuantumSelected = { item, quantum -> onUiAction(CatalogAction.ProductCardAction.OnQuantumSelected(item, quantum)) },
                onAddToCartClick = { onUiAction(CatalogAction.ProductCardAction.OnAddToCartClick(it)) },
                onPlusClick = { onUiAction(CatalogAction.ProductCardAction.OnPlusClick(it)) },
                onMinusClick = { onUiAction(CatalogAction.ProductCardAction.OnMinusClick(it)) },
                onTextInput = { item, text -> onUiAction(CatalogAction.ProductCardAction.OnTextInput(item, text)) },
                onFocusChanged = { item, focused -> onUiAction(CatalogAction.ProductCardAction.OnFocusChanged(item, focused)) },
                onItemClick = { onUiAction(CatalogAction.ProductCardAction.OnItemClick(it)) },
            )
        }
    }
}
