/*
 * Draws an outlined pill chip with no fill, holding the cart gift icon, one line of 12sp text in
 * the accent color and an 18dp info icon. The product screen shows it only when its state has
 * showPromo set.
 */
package app.product.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ResourceIds
import app.theme.FontFamilies
import app.theme.ThemeAccessor
import app.ui.icon.ImageVectorAppIcon
import fontscale.FixedFontScaleProvider
import gb.cydatra.pro.ui.theme.icon.cart.CartGift
import theme.icon.detailedproduct.getDetailedProductGiftInfo

/**
 * The product card's gift label: a gift icon, "gift" and an info icon in an accent-bordered chip.
 * (GiftLabelKt.java beside it is its compiled form.)
 */
@Composable
fun GiftLabel(modifier: Modifier = Modifier) {
    FixedFontScaleProvider {
        val accent = ThemeAccessor.colors.accent.main
        // The 62dp radius is more than half the row's height of about 24dp (the 18dp info icon
        // plus 3dp padding on each side), so the ends come out fully round. As with the
        // certificates label, IntrinsicSize.Max plus the weighted text keeps the chip as wide as
        // its content and ellipsizes the text only when squeezed.
        Row(
            modifier = modifier.width(IntrinsicSize.Max)
                .border(1.dp, accent, RoundedCornerShape(62.dp))
                .padding(horizontal = 8.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ImageVectorAppIcon(CartGift, Modifier.size(12.dp))
            Spacer(Modifier.width(4.dp))
            // The half-dp upward offset moves only where the text is drawn, not the row's size. A
            // line height equal to the font size keeps the text box tight against the 12dp icon.
            Text(
                text = stringResource(ResourceIds.gift_label),
                modifier = Modifier.weight(1f).offset(y = (-0.5).dp),
                color = accent,
                fontSize = 12.sp,
                fontFamily = FontFamilies.getDefault(),
                letterSpacing = 0.sp,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.width(2.dp))
            ImageVectorAppIcon(getDetailedProductGiftInfo(), Modifier.size(18.dp))
        }
    }
}
