/*
 * Verify screen made of a code field, a hint with the masked phone and a resend button whose label
 * and enabled state follow the cooldown. Every code change and resend tap is sent through
 * setUiAction as a VerifyAction, so the state holder owns the code value. An SMS auto-fill effect
 * registers a broadcast receiver while the activity is started and starts the retriever. Extracted
 * codes arrive as the same OnCodeInput action that typing sends. A loading overlay is drawn over
 * the content while isLoading is set.
 */
package auth.verify

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleStartEffect
import app.auth.ui.AuthContainer
import gb.cydatra.pro.R
import app.theme.ThemeAccessor
import app.ui.dialog.DefaultAppDialog
import app.ui.input.AppOutlinedTextField
import app.ui.input.applyMask
import app.ui.progress.ProgressIndicatorComposable
import fontscale.FixedFontScaleProvider
import sms.SmsCodeExtractor
import sms.SmsRetrieverUtils
import ui.components.button.ButtonPrimary

@Composable
fun Verify(
    uiState: VerifyUiState,
    smsRetrieverUtils: SmsRetrieverUtils,
    setUiAction: (VerifyAction) -> Unit,
) {
    // Auto-filled codes reuse OnCodeInput, so the state holder treats them exactly like typed
    // input.
    SmsAutoFillEffect(smsRetrieverUtils) { sms -> setUiAction(VerifyAction.OnCodeInput(sms)) }

    uiState.dialog?.let { DefaultAppDialog(it) }

    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once on first composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        AuthContainer {
            AuthContent(
                focusRequester = focusRequester,
                uiState = uiState,
                setUiAction = setUiAction,
                scope = this,
            )
        }

        // Drawn after AuthContainer inside the Box, so the indicator sits on top of the content.
        if (uiState.isLoading) {
            ProgressIndicatorComposable(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
private fun AuthContent(
    focusRequester: FocusRequester,
    uiState: VerifyUiState,
    setUiAction: (VerifyAction) -> Unit,
    scope: ColumnScope,
) = with(scope) {
    uiState.run {
        AppOutlinedTextField(
            value = code,
            onValueChange = { setUiAction(VerifyAction.OnCodeInput(it)) },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            placeholder = { Text(stringResource(R.string.auth__confirmation_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )

        Spacer(Modifier.height(4.dp))

        Text(
            text = stringResource(
                R.string.auth__code_sent_hint,
                applyMask(phone, stringResource(R.string.phoneMask))
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = ThemeAccessor.typography.body,
        )

        Spacer(Modifier.height(24.dp))

        // A positive cooldown appends the wait text. For example, a resendCooldown of 30 gives the
        // get-again label, a space, then the wait string formatted with 30.
        val actionText = if (resendCooldown > 0) {
            stringResource(R.string.auth__get_again) + " " +
                    stringResource(R.string.auth__wait_again, resendCooldown)
        } else {
            stringResource(R.string.auth__get_again)
        }

        Button(
            text = actionText,
            uiState = uiState,
            setUiAction = setUiAction,
        )
    }
}

@Composable
private fun Button(
    text: String,
    uiState: VerifyUiState,
    setUiAction: (VerifyAction) -> Unit,
) {
    FixedFontScaleProvider {
        // Enabled only when the cooldown is exactly zero; any other value keeps the button
        // disabled.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            textStyle = ThemeAccessor.typography.button,
            enabled = uiState.resendCooldown == 0,
            onClick = { setUiAction(VerifyAction.OnResendClick) },
        )
    }
}

/**
 * Listens for SMS retriever broadcasts while the screen is started and forwards
 * the extracted code, launching the user consent screen when one is requested.
 */
@Composable
private fun SmsAutoFillEffect(
    smsRetrieverUtils: SmsRetrieverUtils,
    onCode: (String) -> Unit,
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // rememberUpdatedState lets the receiver and the result callback, which are created once per
    // start, always call the latest onCode.
    val onCodeState = rememberUpdatedState(onCode)
    // Consent screen result: it is read only on RESULT_OK with non-null data, and the code is
    // extracted the same way as in the receiver.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val message = SmsCodeExtractor.extract(
                smsRetrieverUtils.getMessage(result.data ?: return@rememberLauncherForActivityResult)
            )
            if (message.isNotEmpty()) {
                onCodeState.value(message)
            }
        }
    }
    // Keyed on activity. The receiver is registered on start, unregistered by the returned effect
    // on stop or disposal, and created again on the next start.
    LifecycleStartEffect(activity) {
        val receiver = SmsRetrieverReceiver(
            smsRetrieverUtils = smsRetrieverUtils,
            launcher = launcher,
            onCodeState = onCodeState,
        )
        // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
        ContextCompat.registerReceiver(
            context,
            receiver,
            smsRetrieverUtils.intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        // The retriever starts only when an activity is present, but the receiver stays registered
        // either way.
        activity?.let { smsRetrieverUtils.startSmsRetriever(it) }
        UnregisterReceiverEffect(
            scope = this,
            context = context,
            receiver = receiver,
        )
    }
}
