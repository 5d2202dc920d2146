package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import registration.ConfirmShopRegistrationScreen
import java.lang.ref.WeakReference

/**
 * Hands an SMS that the retriever brings to the shop registration's code step:
 * the user's consent screen when the broadcast
 * carries one (the code then comes back as that screen's result), else the code in the message.
 */
class SmsBroadcastReceiver(
    private val smsHelper: SmsRetrieverUtils,
    private val screen: WeakReference<ConfirmShopRegistrationScreen>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!smsHelper.isSmsRetrieved(intent)) return
        val target = screen.get() ?: return
        val consentIntent = intent.extras?.let(smsHelper::getConsentIntent)
        if (consentIntent != null) {
            target.startActivityForResult(consentIntent, CONSENT_REQUEST)
        } else {
            val code = SmsCodeExtractor.extract(smsHelper.getMessage(intent))
            if (code.isNotEmpty()) target.setCode(code)
        }
    }

    companion object {
        /** The request code that the code step reads the consent screen's result by. */
        const val CONSENT_REQUEST = 2
    }
}
