/*
 * Stop-or-dispose result that unregisters the SMS receiver. If unregistering throws, for example
 * when the receiver is no longer registered, the error is logged and not rethrown.
 */
package auth.verify

import android.content.Context
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import logging.LogPlatform

internal class UnregisterReceiverEffect(
    private val scope: LifecycleStartStopEffectScope,
    private val context: Context,
    private val receiver: SmsRetrieverReceiver,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        runCatching {
            context.unregisterReceiver(receiver)
        }.onFailure { error ->
            LogPlatform.logger.d(error, "SMS receiver unregister failed")
        }
    }
}
