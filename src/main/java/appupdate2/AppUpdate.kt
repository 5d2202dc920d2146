/*
 * Draws a full-screen update prompt from a CheckVersion model: a cropped background image, a logo
 * row, a centred title and text, and one or two buttons near the bottom. Clicks leave the screen
 * only as UiAction values passed to onAction, so the caller decides what updating or postponing
 * does. The model's canContinue flag decides whether the outlined button appears and which label
 * the main button shows.
 */
package appupdate2

import appupdate.UiAction
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import gb.cydatra.pro.domain.model.checkversion.CheckVersion
import app.res.ColorRes
import app.res.DrawableRes
import resources.Res

/**
 * Holds no state and reads only model fields and theme values, so recomposing with a new model
 * redraws the whole screen; the default onAction drops every click.
 */
@Composable
internal fun AppUpdate(
    model: CheckVersion,
    onAction: (UiAction) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(DrawableRes.appBg), contentScale = ContentScale.Crop),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weight and the one below split the leftover height 5:4, e.g. 450dp free gives 250dp
        // above the logo and 200dp above the buttons, so the content sits slightly below centre.
        Spacer(Modifier.weight(1.25f))

        Row(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(DrawableRes.appLogo),
                contentDescription = null,
                modifier = Modifier
                    .height(63.dp)
                    .aspectRatio(0.8f)
            )
            Image(
                painter = painterResource(DrawableRes.appLogoLogo), contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            model.title,
            modifier = Modifier.padding(horizontal = 38.dp),
            style = ThemeAccessor.typography.headlineSmall,
            color = colorResource(ColorRes.darkBrown),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            model.text,
            modifier = Modifier.padding(horizontal = 38.dp),
            style = ThemeAccessor.typography.bodyMedium,
            color = colorResource(ColorRes.darkBrown),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.weight(1f))

        // The "later" button is offered only when the update is optional
        if (model.canContinue) {
            // Only sends LaterClick; dismissing the screen is left to whoever handles the action.
            OutlinedButton(onClick = { onAction(UiAction.LaterClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 44.dp)
                    .padding(horizontal = 16.dp),
                border = BorderStroke(1.dp, ThemeAccessor.colors.primary),
                colors = ButtonDefaults.outlinedButtonColors()
                    .copy(contentColor = ThemeAccessor.colors.palette.accent),
                content = {
                    Text(
                        stringResource(Res.later), style = ThemeAccessor.typography.button
                    )
                })
            // Kept inside the if so the 8dp gap exists only when both buttons are shown.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Shown in both cases; its label comes from Res.update when the user may continue and
        // Res.updateRequired otherwise.
        Button(onClick = { onAction(UiAction.UpdateClick) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 44.dp)
                .padding(horizontal = 16.dp),
            colors = ButtonDefaults.buttonColors().copy(
                containerColor = ThemeAccessor.colors.palette.accent,
                contentColor = ThemeAccessor.colors.palette.onAccent
            ),
            content = {
                Text(
                    text = stringResource(
                        if (model.canContinue) Res.update
                        else Res.updateRequired
                    ), style = ThemeAccessor.typography.button
                )
            })
        // Fixed 32dp bottom margin below the last button, outside the weighted spacing.
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Preview
@Composable
private fun AppUpdatePreview() {
    Surface {
        // Uses CheckVersion.testItem with the default onAction, so buttons do nothing in the
        // preview.
        AppUpdate(CheckVersion.testItem)
    }
}
