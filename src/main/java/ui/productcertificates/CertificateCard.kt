/*
 * Draws a fixed 160 by 244 dp card for one product certificate: a rounded, bordered, clickable
 * column with a placeholder image panel on top and the certificate's type as a caption below. The
 * certificate supplies only the caption text, because the image is always the same placeholder
 * drawable. A tap on any part of the card calls onClick, and the caller decides what that does.
 */
package ui.productcertificates

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.modifier.appClickable
import app.theme.ThemeAccessor
import app.theme.appFontFamily
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.goods.ProductCertificate

@Composable
internal fun CertificateCard(
    certificate: ProductCertificate,
    onClick: () -> Unit,
) {
    // Modifier order matters here. Background and border are drawn with the 12 dp shape, clip then
    // keeps the click ripple inside the rounded corners, and padding comes last, so the 8 dp inset
    // applies only to the content while the whole card, padding included, stays clickable.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .size(width = 160.dp, height = 244.dp)
            .background(ThemeAccessor.colors.card, RoundedCornerShape(12.dp))
            .border(BorderStroke(1.dp, ThemeAccessor.colors.outline), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .appClickable { onClick() }
            .padding(8.dp)
    ) {
        // The 33 dp top and 34 dp bottom padding set the panel's height around the image, and the
        // panel fills the card's width inside the 8 dp inset.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .background(ThemeAccessor.colors.backgroundSecondary, RoundedCornerShape(12.dp))
                .padding(top = 33.dp, bottom = 34.dp),
        ) {
            val placeholder = painterResource(R.drawable.default_certificate_placeholder)

            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = placeholder,
                contentDescription = null,
            )
        }

        // The caption starts 4 dp below the panel and is cut with an ellipsis after two lines of
        // 16 sp each.
        Text(
            text = certificate.type,
            modifier = Modifier.padding(top = 4.dp),
            fontSize = 13.sp,
            fontFamily = appFontFamily,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
