/*
 * Renders the phone login form from a LoginUiState and turns each user gesture into a
 * PhoneAuthAction passed to setUiAction, keeping no state of its own beyond a focus requester.
 * Data flows one way: state comes in, and actions go out through small private dispatch helpers
 * that each send a single fixed action. Layers stack inside a centered Box: the tooltip overlay
 * holding the form, then a top tap target, then a full-screen progress indicator while loading.
 */
package app.ui.login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.auth.ui.AuthContainer
import app.auth.ui.TooltipOverlayBox
import app.auth.ui.PhoneInputWithTooltip
import app.res.ResourceIds
import app.theme.ThemeAccessor
import login.showLoginDialog
import app.ui.progress.ProgressIndicatorComposable
import ui.components.button.ButtonPrimary
import ui.modifier.clickable

@Composable
fun LoginScreen(
    uiState: LoginUiState,
    setUiAction: (PhoneAuthAction) -> Unit,
) {
    // Runs on every composition and passes uiState.dialog as it is, null included.
    showLoginDialog(uiState.dialog)
    // remember keeps one requester across recompositions; it is handed to the phone field as border so the
    // field can take the focus requested below.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition, so focus is requested only on first display.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The overlay gets showInfo and a dismiss callback that sends ToggleSecretAction, the same
        // action the info button sends.
        TooltipOverlayBox(
            Modifier.fillMaxSize(),
            uiState.showInfo,
            { dispatchDismissInfo(setUiAction) },
        ) {
            AuthContainer {
                val phone = uiState.phone
                // Computed once per composition and reused for both the keyboard flag and the
                // button's enabled state.
                val isPhoneValid = uiState.isPhoneValid()
                // The IME action sends SubmitPhoneAction without checking isPhoneValid, while the
                // button below is gated by it.
                PhoneInputWithTooltip(
                    text = phone,
                    showInfoButton = uiState.showInfo,
                    border = focusRequester,
                    isNumberKeyboard = isPhoneValid,
                    onInfoClick = { dispatchPhoneFieldClick(setUiAction) },
                    onImeActionClick = { dispatchRegisterClick(setUiAction) },
                    onValueChange = { dispatchPhoneChanged(setUiAction, it) },
                )
                Spacer(Modifier.height(24.dp))
                // Enabled only while isPhoneValid returns true for the current phone and
                // phoneMaxLength.
                ButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.loginButton),
                    enabled = isPhoneValid,
                    onClick = { dispatchSystemClick(setUiAction) },
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = buildAnnotatedString {
                        // appendLine ends the notice with a line break, so the link text starts on
                        // its own centered line.
                        appendLine(stringResource(ResourceIds.eulaNotice))

                        // Only the appended eulaLink text carries the clickable annotation and the
                        // bold link color; the text before it is plain.
                        withLink(
                            link = LinkAnnotation.Clickable(
                                tag = "EULA",
                                linkInteractionListener = { dispatchEulaLinkClick(setUiAction, it) },
                                styles = TextLinkStyles(
                                    style = SpanStyle(
                                        color = ThemeAccessor.colors.palette.link,
                                        fontWeight = FontWeight.Bold,
                                    ),
                                ),
                            ),
                        ) {
                            append(stringResource(ResourceIds.eulaLink))
                        }
                    },
                    textAlign = TextAlign.Center,
                    style = ThemeAccessor.typography.body,
                )
            }
        }
        // Invisible tap target at the top of the screen
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .size(60.dp)
                .clickable(false) {
                    // Sends CodeAttemptAction; because this Box is declared after the overlay, it
                    // draws above the form at the top center.
                    dispatchSettingsClick(setUiAction)
                },
        )
        // Declared last in the Box, the indicator draws over the form and the tap target while
        // isLoading is true.
        if (uiState.isLoading)
            ProgressIndicatorComposable(Modifier.fillMaxSize())
    }
}

/**
 * Called when the overlay is dismissed; it sends the same action as the info button helper below.
 */
private fun dispatchDismissInfo(setUiAction: (PhoneAuthAction) -> Unit) {
    setUiAction(PhoneAuthAction.ToggleSecretAction)
}

private fun dispatchPhoneFieldClick(setUiAction: (PhoneAuthAction) -> Unit) {
    setUiAction(PhoneAuthAction.ToggleSecretAction)
}

private fun dispatchRegisterClick(setUiAction: (PhoneAuthAction) -> Unit) {
    setUiAction(PhoneAuthAction.SubmitPhoneAction)
}

private fun dispatchPhoneChanged(setUiAction: (PhoneAuthAction) -> Unit, text: String) {
    setUiAction(PhoneAuthAction.InputChangedAction(text))
}

/**
 * Sends the same SubmitPhoneAction as the IME helper, so the button and the keyboard action reach
 * identical handling.
 */
private fun dispatchSystemClick(setUiAction: (PhoneAuthAction) -> Unit) {
    setUiAction(PhoneAuthAction.SubmitPhoneAction)
}

/**
 * Any click on the link sends BackPressedAction, whichever annotation arrives.
 */
private fun dispatchEulaLinkClick(setUiAction: (PhoneAuthAction) -> Unit, it: LinkAnnotation) {
    setUiAction(PhoneAuthAction.BackPressedAction)
}

private fun dispatchSettingsClick(setUiAction: (PhoneAuthAction) -> Unit) {
    setUiAction(PhoneAuthAction.CodeAttemptAction)
}
