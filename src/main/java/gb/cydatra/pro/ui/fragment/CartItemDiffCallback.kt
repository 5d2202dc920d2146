/*
 * Brief-view cart diff: rows match by cartGoods id and count as unchanged only when count and
 * priceWithSale are equal. No payload is produced.
 */
package gb.cydatra.pro.ui.fragment

import com.mikepenz.fastadapter.diff.DiffCallback
import items.CartItem

class CartItemDiffCallback : DiffCallback<CartItem> {

    override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        return newItem.cartGoods?.let { oldItem.cartGoods.id == it.id } ?: false
    }

    override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
        // Changes to any other field do not trigger a rebind.
        return oldItem.cartGoods.count == newItem.cartGoods.count &&
                oldItem.cartGoods.priceWithSale == newItem.cartGoods.priceWithSale
    }

    override fun getChangePayload(oldItem: CartItem, oldItemPosition: Int, newItem: CartItem, newItemPosition: Int): Any? = null
}
