/*
 * Draws a pill-shaped chip with a 12dp certificate icon and one line of footnote text, both in the
 * theme's text color over its border color. The caller decides whether to show it and whether it
 * is still loading, and attaches any click.
 */
package app.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.ThemeAccessor
import fontscale.FixedFontScaleProvider
import ui.modifier.shimmerIf

/**
 * The product card's certificates label: a certificate icon and "certificates" in a rounded chip,
 * shimmering while the certificates load. (CertificatesLabelKt.java beside it is its compiled form.)
 */
@Composable
fun CertificatesLabel(modifier: Modifier = Modifier, isLoading: Boolean) {
    // A 50 percent corner on each side rounds the ends fully, whatever height the row ends up
    // with.
    val shape = RoundedCornerShape(50)
    FixedFontScaleProvider {
        // The gap is both the vertical padding and the space between the icon and the text.
        val gap = 4.dp
        // Modifier order matters here. The background is drawn in the shape, the clip then keeps
        // the shimmer inside that shape, and padding comes last so the shimmer also covers the
        // padded area. IntrinsicSize.Max makes the row exactly as wide as the icon, the gap and
        // the full text need, and the weighted text ellipsizes only when less room is given.
        Row(
            modifier = modifier.width(IntrinsicSize.Max)
                .background(ThemeAccessor.colors.border, shape).clip(shape)
                .shimmerIf(isLoading)
                .padding(horizontal = 8.dp, vertical = gap),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content description is null because the text beside the icon already names the
            // chip for accessibility.
            Icon(
                painter = painterResource(DrawableRes.ic_certificate),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = ThemeAccessor.colors.textColor,
            )
            Spacer(Modifier.width(gap))
            Text(
                text = stringResource(ResourceIds.certificates_label),
                modifier = Modifier.weight(1f),
                color = ThemeAccessor.colors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeAccessor.typography.footnote,
            )
        }
    }
}
