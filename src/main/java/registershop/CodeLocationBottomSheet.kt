/*
 * Shows a modal bottom sheet with a title, a full-width illustration and one primary button, all
 * in a padded column. It has no visibility state of its own: it stays on screen while the caller
 * keeps it in composition, and both a swipe or scrim dismissal and the button go through
 * onDismissRequest. The button then also calls onDontKnowCodeClick, so the caller gets the
 * dismissal before the follow-up action.
 */
package registershop

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import gb.cydatra.pro.R
import ui.components.button.ButtonPrimary
import app.theme.ThemeAccessor

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CodeLocationBottomSheet (onDismissRequest: () -> Unit, onDontKnowCodeClick: () -> Unit) {
    ModalBottomSheet (
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = ThemeAccessor.colors.palette.surface,
        tonalElevation = 0.dp,
        content = {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
            ) {
                Text(
                    text = stringResource(R.string.code_location_title),
                    style = ThemeAccessor.typography.title,
                    color = ThemeAccessor.colors.textPrimary,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // A null contentDescription leaves the picture out of accessibility services, and
                // FillWidth scales its height to keep the aspect ratio at full width.
                Image(
                    painter = painterResource(R.drawable.code_location_image),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )

                Spacer(modifier = Modifier.height(32.dp))

                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.dont_know_code),
                    // Closes the sheet, then reports the click
                    onClick = {
                        onDismissRequest()
                        onDontKnowCodeClick()
                    },
                )

                // This bottom spacer keeps the button off the sheet's lower edge.
                Spacer(modifier = Modifier.height(16.dp))
            }
        },
    )
}
