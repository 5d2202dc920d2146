/*
 * Lets FastAdapter's diff match full-view cart rows by cartGoods id and rebind them when count or
 * discounted price changes. A null payload means a full rebind.
 */
package gb.cydatra.pro.ui.fragment

import com.mikepenz.fastadapter.diff.DiffCallback
import items.CartGoodsItem

class CartGoodsDiffCallback : DiffCallback<CartGoodsItem> {

    override fun areItemsTheSame(oldItem: CartGoodsItem, newItem: CartGoodsItem): Boolean {
        // A row whose new cartGoods is null never matches, so it is removed and inserted again.
        return newItem.cartGoods?.let { oldItem.cartGoods?.id == it.id } ?: false
    }

    override fun areContentsTheSame(oldItem: CartGoodsItem, newItem: CartGoodsItem): Boolean {
        return newItem.cartGoods?.run {
            return oldItem.cartGoods?.count == newItem.cartGoods?.count &&
                    oldItem.cartGoods?.priceWithSale == newItem.cartGoods?.priceWithSale
        } ?: false
    }

    override fun getChangePayload(oldItem: CartGoodsItem, oldItemPosition: Int, newItem: CartGoodsItem, newItemPosition: Int): Any? = null
}
