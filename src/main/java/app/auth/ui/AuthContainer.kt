package app.auth.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import app.theme.ThemeAccessor

// The Kotlin form of AuthContainerKt, LogoHorizontalKt and LogoVerticalKt (their compiled Java form
// stays out of the build), as LoginScreen, VerifyScreen, RegisterShop and Onboarding call them.

private val maxWidth = 480.dp

/** One shape serves both the border and the background, so their corners match. */
private val containerShape = RoundedCornerShape(16.dp)

/** The framed card of the auth screens: at most 480dp wide, with the horizontal logo on top. */
@Composable
fun AuthContainer(
    modifier: Modifier = Modifier,
    showLogo: Boolean = true,
    content: @Composable ColumnScope.() -> Unit = ComposableSingletons.emptyScopeContent,
) {
    Box(
        modifier.fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 24.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            Modifier.widthIn(max = maxWidth).fillMaxWidth()
                .border(1.dp, ThemeAccessor.colors.border, containerShape)
                .background(ThemeAccessor.colors.card, containerShape)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (showLogo) {
                LogoHorizontal(size = 52.dp)
                Spacer(Modifier.height(32.dp))
            }
            content()
        }
    }
}

/** The two logo images side by side, the second half the size of the first. */
@Composable
fun LogoHorizontal(modifier: Modifier = Modifier, size: Dp = 48.dp) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(DrawableRes.logo_primary), null, Modifier.size(size))
        Image(painterResource(DrawableRes.logo_secondary), null, Modifier.size(size / 2))
    }
}

/** The two logo images one above the other. */
@Composable
fun LogoVertical(modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(DrawableRes.logo_primary), null, Modifier.size(72.dp, 88.dp))
        Image(painterResource(DrawableRes.logo_secondary), null, Modifier.padding(top = 15.dp))
    }
}
