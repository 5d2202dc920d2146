/*
 * Lists partner contacts in a RecyclerView. Each row shows position, fio, phone and mail, and a
 * tap on the phone or mail view passes that string to onPhoneClick or onMailClick. Diffing
 * identifies rows by phone and redraws a row when its contacts are unequal.
 */
package ui.profile.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.pro.databinding.ItemPartnerContactBinding
import gb.cydatra.pro.domain.model.PartnerContact

class PartnerContactAdapter(
    private val onPhoneClick: (String) -> Unit,
    private val onMailClick: (String) -> Unit,
) : ListAdapter<PartnerContact, PartnerContactAdapter.PartnerContactViewHolder>(
    PartnerContactDiffCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PartnerContactViewHolder {
        val binding = ItemPartnerContactBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PartnerContactViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PartnerContactViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    private class PartnerContactDiffCallback : DiffUtil.ItemCallback<PartnerContact>() {

        override fun areContentsTheSame(
            oldItem: PartnerContact,
            newItem: PartnerContact,
        ) = oldItem == newItem

        /**
         * Contacts with the same phone count as one item. Two entries that share a phone, or that
         * both have an empty phone, are matched as the same row, and then only their contents are
         * compared.
         */
        override fun areItemsTheSame(
            oldItem: PartnerContact,
            newItem: PartnerContact,
        ) = oldItem.phone == newItem.phone

    }

    /**
     * Inner so that bind can reach the adapter's click callbacks.
     */
    inner class PartnerContactViewHolder(
        private val binding: ItemPartnerContactBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PartnerContact) {
            // The view named emailText gets fio and websiteText gets mail. The fio view is never
            // hidden, while the other three are hidden when their string is empty.
            binding.addressText.text = item.position
            binding.emailText.text = item.fio
            binding.phoneText.text = item.phone
            binding.websiteText.text = item.mail
            binding.addressText.visibility = if (item.position.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.phoneText.visibility = if (item.phone.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.websiteText.visibility = if (item.mail.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Listeners are attached even to hidden views. They are replaced on each bind, so a
            // recycled row passes its current item's values.
            binding.phoneText.setOnClickListener { onPhoneClick(item.phone) }
            binding.websiteText.setOnClickListener { onMailClick(item.mail) }
        }
    }

}
