/*
 * Sorts partners with only a demo shop after all other partners.
 */
package app.shop2

import gb.cydatra.pro.domain.model.shop.PartnerWithShops

class HasOnlyDemoComparator : Comparator<PartnerWithShops> {
    override fun compare(
        a: PartnerWithShops,
        b: PartnerWithShops
    ): Int {
        // false sorts before true, and the arguments are swapped, so a demo-only a against a
        // non-demo b gives 1.
        return (!b.hasOnlyDemoShop).compareTo(!a.hasOnlyDemoShop)
    }
}
