/*
 * Wraps another comparator and breaks its ties by ascending order.
 */
package app.shop2

import gb.cydatra.pro.domain.model.shop.PartnerWithShops

class OrderComparator(
    private val comparator: Comparator<PartnerWithShops>
) : Comparator<PartnerWithShops> {

    override fun compare(a: PartnerWithShops, b: PartnerWithShops): Int {
        val result = comparator.compare(a, b)
        // Two partners tied by the inner comparator with order 3 and 1 sort as 1, then 3.
        return if (result != 0) result else a.order.compareTo(b.order)
    }
}
