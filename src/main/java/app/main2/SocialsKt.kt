/*
 * Shows a row of round social-network buttons, each loading its icon from the portal's image URL
 * with a placeholder drawable. Socials hands the list to adaptiveLazyRow with a 48dp item size,
 * spacing and padding. It passes the per-item modifier into SocialButton, which reports taps back
 * through onSocialClick with the matching portal.
 */
@file:OptIn(com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)

package app.main2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.image.AppAsyncImage
import com.bumptech.glide.integration.compose.placeholder
import ui.modifier.appClickable
import app.res.DrawableIds
import app.ui.rows.adaptiveLazyRow
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.WebPortal

@Composable
fun SocialButton(
    modifier: Modifier = Modifier,
    social: WebPortal,
    onClick: () -> Unit
) {
    // The background uses a 50dp corner radius, which exceeds half the side of any button up to
    // 100dp, so such buttons render as circles or pills.
    Box(
        modifier = modifier
            .appClickable(false, onClick = onClick)
            .background(ThemeAccessor.colors.buttonBackground, RoundedCornerShape(50.dp)),
        contentAlignment = Alignment.Center
    ) {
        // The icon is fixed at 32dp and centred, and the portal name serves as its accessibility
        // description.
        AppAsyncImage(
            modifier = Modifier.size(32.dp),
            model = social.imageUrl,
            contentDescription = social.name,
            placeholder = placeholder(DrawableIds.socialPlaceholder)
        )
    }
}

@Composable
fun Socials(modifier: Modifier = Modifier, socialSpacing: Dp = 16.dp, socials: List<WebPortal>, onSocialClick: (WebPortal) -> Unit) {
    // The 48dp item size matches the 48dp row height. The itemModifier given for each item becomes
    // SocialButton's modifier, so whatever layout adaptiveLazyRow computes reaches the button.
    adaptiveLazyRow(
        modifier = modifier
            .padding(top = 8.dp)
            .height(48.dp)
            .fillMaxWidth(),
        items = socials,
        itemSize = 48.dp,
        spaceBetween = socialSpacing,
        contentPadding = 8.dp
    ) { itemModifier, social ->
        SocialButton(
            modifier = itemModifier,
            social = social,
            onClick = { onSocialClick(social) }
        )
    }
}
