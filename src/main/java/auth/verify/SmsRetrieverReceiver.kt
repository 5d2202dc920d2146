/*
 * Handles SMS retriever broadcasts. When a consent intent is present, it launches the user consent
 * screen. Otherwise it extracts a code from the message and passes any non-empty result to the
 * current callback.
 */
package auth.verify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import sms.SmsCodeExtractor
import sms.SmsRetrieverUtils

internal class SmsRetrieverReceiver(
    private val smsRetrieverUtils: SmsRetrieverUtils,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val onCodeState: State<(String) -> Unit>,
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        // Returns early unless the utility reports the intent as a retrieved SMS.
        if (!smsRetrieverUtils.isSmsRetrieved(intent)) return
        val extras = intent.extras ?: return
        val consentIntent = smsRetrieverUtils.getConsentIntent(extras)
        if (consentIntent != null) {
            launcher.launch(consentIntent)
        } else {
            val message = SmsCodeExtractor.extract(smsRetrieverUtils.getMessage(intent))
            if (message.isNotEmpty()) {
                // The State is read when the broadcast arrives, so the newest callback runs, not
                // the one captured when the receiver was built.
                onCodeState.value(message)
            }
        }
    }
}
