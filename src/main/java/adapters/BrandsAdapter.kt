/*
 * Holds a plain list that submit replaces wholesale and then redraws in full. Each bind loads the
 * brand image through Glide into the reused view and sets the view's accessibility text to the
 * brand name.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import gb.cydatra.pro.data.source.database.dbo.FavoriteBrand
import gb.cydatra.pro.databinding.ItemBrandMainBinding

/** The old main tab's brand row: each favourite brand's image; a tap hands the brand and its position to onClick. */
class BrandsAdapter(
    private val onClick: (FavoriteBrand, Int) -> Unit,
) : RecyclerView.Adapter<BrandsAdapter.Holder>() {

    private var brands: List<FavoriteBrand> = listOf()

    class Holder(val binding: ItemBrandMainBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submit(items: List<FavoriteBrand>) {
        brands = items
        // There is no diff, so every visible row is rebound on each submit, even if only one brand
        // changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemBrandMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = brands.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val brand = brands[position]
        holder.binding.brandImage.contentDescription = brand.name
        Glide.with(holder.binding.brandImage).load(brand.imageUrl).into(holder.binding.brandImage)
        // The position is read when the tap happens, not at bind time, so it reflects moves made
        // since binding. It can be RecyclerView.NO_POSITION if the row is being removed.
        holder.binding.root.setOnClickListener { onClick(brand, holder.bindingAdapterPosition) }
    }
}
