/*
 * Renders a product's ratings section: a title, a clickable summary row with the average score and
 * ratings count, and a preview of the first rating with its author, score, date, comment and a
 * strip of photos. No state is held here; every recomposition reads from product and ratingState.
 * All user input goes upward through setUiAction as CatalogAction values. The summary row sends
 * OnRatesClick, and each photo sends OnRatePhotoClick with its index. The file-level opt-in
 * enables Glide's experimental Compose API.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.product.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gb.cydatra.pro.R
import app.image.AppAsyncImage
import app.ui.icon.AppIcon
import app.ui.icon.ChevronIcon
import app.ui.icon.StarIcon
import ui.modifier.appClickable
import app.navigation.CatalogAction
import app.navigation.DetailedProductUiState
import app.theme.AccentFontFamily
import app.theme.SecondaryFontFamily
import app.theme.ThemeAccessor
import app.date.DateUtils
import app.badge.Badge
import gb.cydatra.pro.domain.model.Rating
import gb.cydatra.pro.domain.model.goods.Product
import gb.cydatra.pro.utils.formatFloatComma

@Composable
internal fun RatesColumn(
    product: Product,
    ratingState: DetailedProductUiState.RatingState,
    contentPadding: PaddingValues,
    imagesRowContentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    setUiAction: (event: CatalogAction) -> Unit,
) {
    Column(modifier = modifier.padding(contentPadding)) {
        Text(
            text = stringResource(R.string.rates_title),
            color = ThemeAccessor.colors.textPrimary,
            style = ThemeAccessor.typography.title,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The summary row is hidden only when loading is not in progress and has failed. If
        // isLoading is true, the row shows even when isFailed is also true. If both are false, the
        // row shows too.
        if (ratingState.isLoading || !ratingState.isFailed) {
            Row(
                modifier = Modifier.appClickable { sendRatingsAction(setUiAction) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tint depends only on whether the product has any ratings. With a
                // ratingsCount of 0 the inactive colour is used, yet the value of product.rating
                // is still printed next to it.
                AppIcon(
                    StarIcon,
                    Modifier.size(24.dp),
                    if (product.ratingsCount > 0) ThemeAccessor.colors.ratingActive else ThemeAccessor.colors.ratingInactive,
                )
                Text(
                    text = formatFloatComma(product.rating),
                    color = ThemeAccessor.colors.rating.text,
                    fontSize = 17.sp,
                    fontFamily = AccentFontFamily,
                    letterSpacing = 0.06.sp,
                    lineHeight = 17.sp,
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The rates_count string resource receives ratingsCount as its format argument.
                Text(
                    text = stringResource(R.string.rates_count, product.ratingsCount),
                    color = ThemeAccessor.colors.textSecondary,
                    fontSize = 17.sp,
                    fontFamily = SecondaryFontFamily,
                    letterSpacing = (-0.41).sp,
                    lineHeight = 22.sp,
                )
                AppIcon(ChevronIcon, Modifier.size(24.dp), ThemeAccessor.colors.textSecondary)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Only one rating is previewed. When firstRating is null, nothing follows the 16dp spacer.
        ratingState.firstRating?.let {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the name the width left in the row, and maxLines 1 with an
                    // ellipsis keeps a long name from pushing the badge out.
                    Text(
                        text = it.name,
                        modifier = Modifier.weight(1f),
                        color = ThemeAccessor.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ThemeAccessor.typography.body,
                    )
                    // The badge and its 4dp gap appear only on a rating that the current user
                    // wrote.
                    if (it.isUserRating) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Badge(text = stringResource(R.string.rates_user_badge))
                    }
                }

                Spacer(modifier = Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The star tint follows the product's ratings count, not this rating
                    AppIcon(
                        StarIcon,
                        Modifier.size(12.dp),
                        if (product.ratingsCount > 0) ThemeAccessor.colors.ratingActive else ThemeAccessor.colors.ratingInactive,
                    )
                    // The rating is converted to Float so that it goes through the same formatter
                    // as the product average above.
                    Text(
                        text = formatFloatComma(it.rating.toFloat()),
                        color = ThemeAccessor.colors.rating.text,
                        fontSize = 10.sp,
                        fontFamily = AccentFontFamily,
                        letterSpacing = 0.06.sp,
                        lineHeight = 10.sp,
                    )
                    Spacer(modifier = Modifier.width(11.dp))
                    Text(
                        text = DateUtils.formatRussianLongDate(it.date),
                        color = ThemeAccessor.colors.textSecondary,
                        style = ThemeAccessor.typography.caption,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // ifEmpty swaps in the placeholder only for a zero-length comment. A comment made
                // only of whitespace is shown as it is.
                Text(
                    text = it.comment.ifEmpty { stringResource(R.string.rates_no_comment) },
                    color = ThemeAccessor.colors.textPrimary,
                    style = ThemeAccessor.typography.caption,
                )
            }

            // The photo strip and its 8dp gap are added only when the rating has at least one
            // photo. The LazyRow sits inside the padded outer Column, so imagesRowContentPadding
            // applies on top of contentPadding.
            if (it.photos.isNotEmpty()) {
                Spacer(modifier = Modifier.height(8.dp))
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = imagesRowContentPadding,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    ratesPhotosRow(it, setUiAction)
                }
            }
        }
    }
}

/**
 * This is the single place that sends OnRatesClick. The whole summary row calls it.
 */
private fun sendRatingsAction(setUiAction: (event: CatalogAction) -> Unit) = setUiAction(CatalogAction.OnRatesClick)

/**
 * One 36dp image with rounded corners is added per photo of the given rating. Clicking reports the
 * photo's position in rates.photos, so index 2 means the third photo of firstRating.
 */
private fun LazyListScope.ratesPhotosRow(rates: Rating, setUiAction: (event: CatalogAction) -> Unit) {
    itemsIndexed(rates.photos) { index, photo ->
        AppAsyncImage(
            modifier = Modifier
                .size(36.dp)
                .clip(RoundedCornerShape(4.dp))
                .appClickable(false) { setUiAction(CatalogAction.OnRatePhotoClick(index)) },
            model = photo,
        )
    }
}
