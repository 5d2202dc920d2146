/*
 * Builds the product information section: a title, then one name-value row per caller-supplied
 * parameter, then fixed rows for brand, manufacturer, country, unit, expiry, quantum, count in
 * place and, when it applies, weight. The fixed rows are built as Param pairs with an optional
 * click handler. ProductInfoRow turns each pair into a row whose value is underlined and clickable
 * only when a handler is present. Clicks on brand or manufacturer are reported upward through
 * setUiAction as catalog actions carrying that entity's code, and missing text values are shown as
 * a dash by orMinus.
 */
package app.product.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.navigation.CatalogAction
import ui.modifier.clickable
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.catalog.GoodsInfo.Param
import gb.cydatra.pro.ui.model.product.ProductExtended
import gb.cydatra.pro.utils.NumberFormatter

@Composable
fun ProductInfoColumn(
    product: ProductExtended,
    infos: List<Param>,
    modifier: Modifier = Modifier,
    setUiAction: (CatalogAction) -> Unit,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.product_info),
            color = ThemeAccessor.colors.OnSurface,
            style = ThemeAccessor.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Caller-supplied params come first and never get a click handler.
            infos.forEach { param ->
                ProductInfoRow(param,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            val brandInfo = Param(
                name = stringResource(R.string.brand),
                value = product.brand?.name.orMinus()
            )
            // Null when there is no brand, so the brand row shows a dash and is not clickable;
            // otherwise a lambda that sends the brand code.
            val brandClick = product.brand?.let { brand ->
                {
                    setUiAction(CatalogAction.OnBrandClick(brand.code))
                }
            }

            val manufacturerInfo = Param(
                name = stringResource(R.string.manufacturer),
                value = product.manufacturer?.name.orMinus()
            )
            val manufacturerClick = product.manufacturer?.let { manufacturer ->
                {
                    setUiAction(CatalogAction.OnManufacturerClick(manufacturer.code))
                }
            }

            val countryInfo = Param(
                name = stringResource(R.string.country),
                value = product.country?.name.orMinus()
            )

            val unitInfo = Param(
                name = stringResource(R.string.unit),
                value = product.productCard.product.unit
            )

            // ifBlank turns an empty or whitespace-only day count into null so orMinus yields a
            // dash, which is then still placed into the expire_days format.
            val expireInfo = Param(
                name = stringResource(R.string.expire),
                value = stringResource(
                    R.string.expire_days,
                    product.productCard.product.expireInDays.ifBlank { null }.orMinus()
                )
            )

            val quantumInfo = Param(
                name = stringResource(R.string.quantum),
                value = NumberFormatter.formatFloatComma(product.productCard.product.quantum)
            )

            val inPlaceInfo = Param(
                name = stringResource(R.string.in_place),
                value = NumberFormatter.formatFloatComma(product.productCard.product.countInPlace)
            )

            // Each pair is a row and its optional click handler; this list fixes the display order
            // of the fixed rows.
            listOf(
                brandInfo to brandClick,
                manufacturerInfo to manufacturerClick,
                countryInfo to null,
                unitInfo to null,
                expireInfo to null,
                quantumInfo to null,
                inPlaceInfo to null
            ).let { infoList ->
                // Weight is shown only for goods not sold by the piece
                if (product.productCard.product.weight > 0.0 &&
                    product.productCard.product.unit != stringResource(R.string.piece)
                ) {
                    // Weight is appended as the last row; for example weight 0.5 with a unit other
                    // than the localized piece string adds a row built from formatDouble(0.5),
                    // while weight 0.0 or the piece unit keeps the list unchanged.
                    infoList + (
                        Param(
                            name = stringResource(R.string.weight),
                            value = stringResource(
                                R.string.weight_value,
                                NumberFormatter.formatDouble(product.productCard.product.weight)
                            )
                        ) to null
                    )
                } else infoList
            }.forEach { (param, onClick) ->
                ProductInfoRow(param, modifier = Modifier.fillMaxWidth(), onClick = onClick)
            }
        }
    }
}

@Composable
private fun ProductInfoRow(
    param: Param,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    var baseModifier = modifier

    if (onClick != null) {
        // The click modifier is added only when a handler exists, so rows without one stay
        // non-interactive.
        baseModifier = baseModifier.clickable(false, onClick = onClick)
    }

    Row(
        modifier = baseModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = param.name,
            color = ThemeAccessor.colors.OnSurfaceVariant,
            maxLines = 1,
            style = ThemeAccessor.typography.labelMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight with fill = false lets the value take at most the space left after the label and
        // spacer, so a long value is cut with an ellipsis instead of pushing the label out, while
        // a short one keeps its own width.
        Text(
            text = param.value,
            modifier = Modifier.weight(1f, fill = false),
            color = ThemeAccessor.colors.OnSurface,
            textDecoration = if (onClick != null) TextDecoration.Underline else TextDecoration.None,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeAccessor.typography.bodyMedium
        )
    }
}

@Composable
private fun String?.orMinus(): String {
    return this ?: "-"
}
