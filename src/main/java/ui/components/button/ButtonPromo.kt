/*
 * A clickable Row with a translucent pill background holding the label text, a spacer and a tinted
 * icon. The caller supplies the text style, the icon, its size and the gap, and only onClick is
 * required. The button reacts to taps through ui.modifier.clickable and holds no state of its own.
 */
package ui.components.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import gb.cydatra.pro.R
import ui.modifier.clickable

/**
 * The advertising mark on promoted content: a small pill with an info icon and the "ad" label.
 * A click opens the advertiser's legal info (the caller's tooltip).
 */
@Composable
fun ButtonPromo(
    textStyle: TextStyle = ThemeAccessor.typography.caption,
    icon: Painter = painterResource(R.drawable.ic_promo_info),
    iconSize: Dp = 12.dp,
    spacing: Dp = 4.dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // There is no minimum height and only horizontal padding, so the pill is as tall as its label
    // or icon. The 0.6 alpha lets the content behind show through.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(ThemeAccessor.colors.tooltipBackground.copy(alpha = 0.6f))
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label comes first and the icon follows it. Both use textOnImage, so they match over
        // any background.
        Text(text = stringResource(R.string.promo_legal_info_label), style = textStyle, color = ThemeAccessor.colors.textOnImage, maxLines = 1)
        // spacing sets the gap between the label and the icon, 4 dp by default.
        Spacer(modifier = Modifier.width(spacing))
        // The icon has no content description, so accessibility services read only the label.
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            colorFilter = ColorFilter.tint(ThemeAccessor.colors.textOnImage),
        )
    }
}
