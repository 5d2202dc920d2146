/*
 * Builds the seller contact choice from the arguments that newInstance stores. onCreateView reads
 * the phone, the e-mail and the SMS flag back from the Bundle, hides each button whose data is
 * missing and wires the rest to implicit intents. A tapped contact button closes the dialog and
 * then starts the system chooser for its intent, while cancel only closes it.
 */
package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import gb.cydatra.pro.databinding.DialogSellerContactBinding

/**
 * The old seller list's contact choice: call the
 * seller, write an e-mail, or send a text message where the seller allows them.
 */
class ContactSellerDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val phone = args.getString(KEY_PHONE)
        val email = args.getString(KEY_EMAIL)
        val binding = DialogSellerContactBinding.inflate(inflater, container, false)
        binding.phoneButton.visibility = if (phone.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The SMS button needs both a phone and the allowed_sms flag, so a seller with a phone but
        // the flag false shows only the call button.
        binding.messageButton.visibility = if (phone.isNullOrEmpty() || !args.getBoolean(KEY_SMS)) View.GONE else View.VISIBLE
        binding.emailButton.visibility = if (email.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.phoneButton.setOnClickListener { open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) }
        binding.messageButton.setOnClickListener { open(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phone"))) }
        binding.emailButton.setOnClickListener { open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))) }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }

    private fun open(intent: Intent) {
        // Dismissing first means the dialog is already gone when the user comes back from the
        // chosen app.
        dismiss()
        startActivity(Intent.createChooser(intent, null))
    }

    companion object {
        private const val KEY_PHONE = "phone"
        private const val KEY_EMAIL = "email"
        private const val KEY_SMS = "allowed_sms"

        @JvmStatic
        fun newInstance(phone: String?, email: String?, allowedSms: Boolean) = ContactSellerDialog().apply {
            // The values go into arguments rather than fields, so they come back when the system
            // recreates the fragment.
            arguments = Bundle().apply {
                putString(KEY_PHONE, phone)
                putString(KEY_EMAIL, email)
                putBoolean(KEY_SMS, allowedSms)
            }
        }
    }
}
