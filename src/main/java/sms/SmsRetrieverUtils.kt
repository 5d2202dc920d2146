package sms

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.os.BundleCompat

/**
 * The code screen's side of the SMS retriever: the broadcast that brings an SMS, the user-consent
 * screen or the message it carries. Starting the retriever is Play services' part (a device
 * service that this build does not have): here startSmsRetriever starts nothing, so no SMS
 * arrives and the person types the code.
 */
class SmsRetrieverUtils {
    val intentFilter = IntentFilter(SMS_RETRIEVED_ACTION)

    fun isSmsRetrieved(intent: Intent): Boolean = intent.action == SMS_RETRIEVED_ACTION

    fun getConsentIntent(extras: Bundle): Intent? = BundleCompat.getParcelable(extras, EXTRA_CONSENT_INTENT, Intent::class.java)

    fun getMessage(intent: Intent): String = intent.getStringExtra(EXTRA_SMS_MESSAGE).orEmpty()

    fun startSmsRetriever(activity: Activity) = Unit

    companion object {
        const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
        const val EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"
        const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    }
}
