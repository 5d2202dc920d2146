/*
 * Holds ready-made composable lambdas for the contact-us screen: a progress indicator that fills
 * its animated-visibility area, a title and a subtitle text sharing one layout and headline style,
 * and a preview. previewLambda puts spacerLambda inside a 900 dp tall Surface, and spacerLambda
 * draws ContactUsScreen from ContactUs.testData. Because of that, the preview shows the full
 * screen with sample content.
 */
package ui.contactus

import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.contactus.ContactUs
import contactus.ContactUsUiState
import app.ui.progress.ProgressIndicatorComposable
import ui.theme.Theme
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object ContactUsComposables {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed straight to an
     * AnimatedVisibility content slot, where it takes all the space it is given.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit =
        { ProgressIndicatorComposable(Modifier.fillMaxSize()) }

    /**
     * widthIn comes before fillMaxWidth, so the text fills the width only up to 400 dp. Padding is
     * applied inside that limit, which leaves at most 400 - 32 = 368 dp for the text itself.
     */
    val titleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.i18n_screen_contact_us_website_title),
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = Theme.colors.text,
            style = Theme.typography.headline
        )
    }
    /**
     * Uses the same width cap, padding, color and headline style as the title, and differs only in
     * the string resource.
     */
    val subtitleTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.i18n_screen_contact_us_website_subtitle),
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = Theme.colors.text,
            style = Theme.typography.headline
        )
    }

    /**
     * spacerLambda is read only when this lambda runs, after the object has been initialised, so
     * it does not matter that it is declared later.
     */
    val previewLambda: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.height(900.dp),
            content = spacerLambda
        )
    }

    /**
     * setUiAction is an empty lambda, so any action raised by the screen in this preview is
     * dropped.
     */
    val spacerLambda: @Composable () -> Unit = {
        ContactUsScreen(
            uiState = ContactUsUiState(contactUs = ContactUs.testData),
            setUiAction = {}
        )
    }

}
