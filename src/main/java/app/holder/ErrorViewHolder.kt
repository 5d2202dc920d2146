/*
 * Shows an error row with a message and an optional action button. Tapping the button passes the
 * error message stored by bind to actionClickListener.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemErrorBinding
import app.navigation2.setVisible

class ErrorViewHolder private constructor(private val binding: ItemErrorBinding,
                                          private val actionClickListener: (String) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Nullable, so a tap before bind, or after binding a null message, does nothing instead of
     * calling back.
     */
    private var errorMessage: String? = null

    init {
        binding.action.setOnClickListener {
            errorMessage?.let {
                actionClickListener(it)
            }
        }
    }

    fun bind(messageText: String?, actionText: String?, errorMessage: String?) {
        this.errorMessage = errorMessage
        binding.tvMessage.text = messageText
        binding.action.text = actionText
        // A null or blank label hides the button, while errorMessage is still kept for a later
        // tap.
        binding.action.setVisible(!actionText.isNullOrBlank())
    }

    companion object Factory {
        fun create(parent: ViewGroup, actionClickListener: (String) -> Unit): ErrorViewHolder {
            val binding = ItemErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ErrorViewHolder(binding, actionClickListener)
        }
    }
}
