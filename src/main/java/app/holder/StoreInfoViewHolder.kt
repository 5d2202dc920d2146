/*
 * Shows one store row with the partner avatar, partner name and store name, and a tap on the row
 * passes the bound StoreInfo to clickListener. bind must run before any tap because storeInfo is
 * lateinit. bind reloads the avatar each time, so a recycled row shows the current partner's
 * image.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemStoreInfoBinding
import app.store.StoreInfo
import com.bumptech.glide.Glide

class StoreInfoViewHolder private constructor(private val binding: ItemStoreInfoBinding,
                                              private val clickListener: (StoreInfo) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var storeInfo: StoreInfo

    init {
        binding.root.setOnClickListener {
            clickListener(storeInfo)
        }
    }

    fun bind(storeInfo: StoreInfo) {
        this.storeInfo = storeInfo
        Glide.with(binding.avatar).load(storeInfo.partnerAvatar).f().into(binding.avatar)
        binding.tvPartnerName.text = storeInfo.partnerName
        binding.tvStoreName.text = storeInfo.storeName
    }

    companion object Factory {
        /**
         * The onClickListener argument becomes the holder's clickListener.
         */
        fun create(parent: ViewGroup, onClickListener: (StoreInfo) -> Unit): StoreInfoViewHolder {
            val binding = ItemStoreInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return StoreInfoViewHolder(binding, onClickListener)
        }
    }
}
