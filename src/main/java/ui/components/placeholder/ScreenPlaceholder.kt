/*
 * Draws a full-screen placeholder for a nullable Placeholder: nothing when it is null, otherwise
 * an image, a message and an optional retry button. A remembered NetworkMonitor's onlineState is
 * collected into the local `called` flag while the lifecycle is started. The retry click reads
 * that flag, so a click invokes onRetryClick only after the latest emission was true.
 */
package ui.components.placeholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import app.res.ResourceIds
import app.theme.ThemeAccessor
import gb.cydatra.pro.ui.model.Placeholder
import gb.cydatra.pro.utils.NetworkMonitor
import kotlinx.coroutines.launch
import ui.components.button.ButtonSecondaryText


@Composable
fun ScreenPlaceholder(
    placeholder: Placeholder?,
) {

    // Inside apply, imageRes, textRes, text and onRetryClick resolve against the placeholder.
    placeholder?.apply {

        val context = LocalContext.current
        // Keyed on context, so a new monitor is built only when the context changes.
        val networkMonitor = remember(context) { NetworkMonitor(context) }
        val scope = rememberCoroutineScope()
        // Starts false, so retry clicks do nothing until onlineState first emits true.
        var called by remember { mutableStateOf(false) }

        // Tracks the online state once the lifecycle is started.
        LifecycleStartEffect(Unit) {

            // Each emission overwrites `called`.
            val job = scope.launch {
                networkMonitor.onlineState.collect {
                    called = it
                }
            }

            // Cancelling on stop means each later start launches a fresh collecting job.
            onStopOrDispose { job.cancel() }

        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeAccessor.colors.palette.placeholderBackground)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            // Together with the later weighted spacer, this centres the image and message in the
            // space above the button.
            Spacer(modifier = Modifier.weight(1.0f))

            Image(
                painter = painterResource(imageRes),
                contentDescription = "",
                modifier = Modifier.size(120.dp))

            Spacer(modifier = Modifier.height(height = 16.dp))

            Text(
                text = textRes?.let { stringResource(it) } ?: text,
                textAlign = TextAlign.Center,
                )

            Spacer(modifier = Modifier.weight(1.0f))


            // The button appears only when onRetryClick is non-null. Inside this block `this` is
            // that function.
            onRetryClick?.apply {

                ButtonSecondaryText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.retry)) {
                    // Retry only while the device is online.
                    if(called) {
                        // Calls onRetryClick.
                        this()
                    }
                }

            }


        }

    }

}

/** ScreenPlaceholder under the name the fragments call. */
@Composable
fun screenPlaceholder(placeholder: Placeholder?) = ScreenPlaceholder(placeholder)
