package registration

import android.content.Intent

/**
 * The SMS code step as the SMS receiver reaches it:
 * the code read from an SMS, or the user's consent screen to show for one (request code 2).
 */
interface ConfirmShopRegistrationScreen {
    fun setCode(code: String)

    fun startActivityForResult(intent: Intent, requestCode: Int)
}
