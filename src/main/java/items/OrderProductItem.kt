package items

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableRes
import app.res.ResourceIds
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import gb.cydatra.pro.R
import gb.cydatra.pro.databinding.ItemOrderProductBinding
import gb.cydatra.pro.model.api.response.OrderProduct
import gb.cydatra.pro.presentation.presenter.UnloadedProductListPresenter
import gb.cydatra.pro.utils.NumberFormatter

/**
 * One row of the old unloaded products list over ItemOrderProductBinding: the product's
 * picture, name, article, shipping date, ordered count and sum, and, where the shop's catalog holds its goods, the
 * count in the cart, which the row changes through the list's presenter. A long press goes to the listener set.
 */
class OrderProductItem(private val context: Context, val orderProduct: OrderProduct) :
    AbstractItem<OrderProductItem.ViewHolder>() {

    private var longClickListener: ((View, IAdapter<OrderProductItem>, OrderProductItem, Int) -> Boolean)? = null
    private var presenter: UnloadedProductListPresenter? = null

    override val type: Int get() = R.layout.item_order_product
    override val layoutRes: Int get() = R.layout.item_order_product

    fun setOnLongClickListener(listener: (View, IAdapter<OrderProductItem>, OrderProductItem, Int) -> Boolean) {
        longClickListener = listener
    }

    fun setPresenter(presenter: UnloadedProductListPresenter) {
        this.presenter = presenter
    }

    override fun getViewHolder(v: View) = ViewHolder(ItemOrderProductBinding.bind(v))

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        val binding = holder.binding
        Glide.with(context).load(orderProduct.photo).placeholder(DrawableRes.productPlaceholder)
            .error(DrawableRes.productPlaceholder).centerCrop().into(binding.badge)
        binding.firstGroup.visibility = View.GONE
        binding.titleText.text = orderProduct.nomenclature
        binding.subtitleText.text = context.getString(ResourceIds.articleFormat, orderProduct.article)
        binding.dateText.text = orderProduct.shippingDate
        binding.priceText.text = NumberFormatter.formatNullableFloat(orderProduct.countOrder)
        binding.labelFive.text = NumberFormatter.formatNullableFloat(orderProduct.cost)
        binding.expandedCountControl.visibility = View.GONE
        val goods = orderProduct.goods
        if (goods?.cartGoods == null) {
            binding.countControl.visibility = View.GONE
        } else {
            binding.countControl.visibility = View.VISIBLE
            binding.countControl.apply {
                setQuantum(goods.quantum)
                setUnit(goods.unit)
                setMaxValue(goods.maxCount)
                setCount(goods.cartGoods.count)
                setCountChangeListener { count ->
                    goods.setupToCart(count)
                    presenter?.changeCartGoods(goods.cartGoods)
                }
                setAddToCartListener { presenter?.trackAddToCart() }
            }
        }
        holder.itemView.setOnLongClickListener { view ->
            val position = holder.bindingAdapterPosition
            val adapter = FastAdapter.getFromHolderTag<OrderProductItem>(holder)?.getAdapter(position)
            adapter != null && longClickListener?.invoke(view, adapter, this, position) == true
        }
    }

    class ViewHolder(@JvmField val binding: ItemOrderProductBinding) : RecyclerView.ViewHolder(binding.root)
}
