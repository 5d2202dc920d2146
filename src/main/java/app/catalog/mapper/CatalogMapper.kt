/*
 * Turns one catalog response into the entities stored for a shop. While mapping products,
 * toCatalogMapped counts new and promoted products per subgroup and records each product's
 * category codes, including NEWS_ and ACTIONS_ copies. buildGroupList then turns those counts into
 * prefixed virtual group trees, and buildProductGroups links products along the combined real and
 * virtual tree. The product loop must finish before buildGroupList runs, because buildGroupList
 * reads the count maps that the loop fills and then adds to them.
 */
package app.catalog.mapper

import extensions.orZero
import gb.cydatra.pro.data.source.api.response.CatalogResponse
import gb.cydatra.pro.data.source.database.entity.GroupEntity
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.entity.ProductGroupEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped

object CatalogMapper {

    // Links every product to each of its subgroups and to all their ancestors.
    private fun buildProductGroups(
        products: List<ProductEntity>,
        productSubgroups: Map<String, List<String>>,
        groups: List<GroupEntity>,
        shopId: String,
    ): List<ProductGroupEntity> {
        // Maps each code to its parent code; a code with no entry, or with a null parent, ends an
        // ancestor walk.
        val levelMap = groups.associate { group -> group.code to group.parentCode }
        return products.flatMap { product ->
            val categories = linkedSetOf<String>()
            // The product's category list is looked up by article, the key toCatalogMapped used
            // when it recorded the list.
            productSubgroups[product.article].orEmpty().forEach { subgroup ->
                var code: String? = subgroup
                while (code != null) {
                    categories.add(code)
                    // A prefixed code such as NEWS_X climbs through NEWS_P to the root NEWS_
                    // group, whose parent is null.
                    code = levelMap[code]
                }
            }
            categories.map { code ->
                ProductGroupEntity(
                    shopId = shopId,
                    productId = product.id,
                    groupCode = code,
                )
            }
        }
    }

    // Builds the virtual NEWS_ and ACTIONS_ group trees from the counted subgroups,
    // summing counts up to each parent and to the prefix root group.
    // FAVORITES_ and ALL_PRODUCTS are always added.
    private fun buildGroupList(
        groups: List<GroupEntity>,
        shopId: String,
        baseFiltered: MutableMap<String, Int>,
        actionFiltered: MutableMap<String, Int>,
    ): MutableList<GroupEntity> {
        val result = mutableListOf(
            createGroup("FAVORITES_", shopId),
            createGroup("ALL_PRODUCTS", shopId),
        )
        // Each prefix is paired with its own count map, and that map is changed in place as totals
        // move up to parents.
        listOf("NEWS_" to baseFiltered, "ACTIONS_" to actionFiltered).forEach { (prefix, filtered) ->
            if (filtered.isNotEmpty()) {
                // Starts from the groups holding counted products directly; loyalty groups stay
                // out of both trees.
                val byCode = groups.associateBy { it.code }
                // Holds the start groups and their non-loyalty ancestors; a walk stops at a
                // loyalty group, a parent code not in groups, or a group already visited, so
                // shared chains are walked only once.
                val visited = linkedSetOf<String>()
                groups.filter { filtered.keys.contains(it.code) && !it.isLoyalty }.forEach { start ->
                    var current: GroupEntity? = start
                    while (current != null && !current.isLoyalty && visited.add(current.code)) {
                        current = current.parentCode?.let { byCode[it] }
                    }
                }
                // Each group is visited once, deepest first, so accumulated child totals are in
                // before it is read: X=2 and Y=3 under P add 5 to P.
                groups.filter { visited.contains(it.code) }
                    .sortedByDescending { depthOf(it, byCode) }
                    .forEach {
                        // The copy keeps the other fields of the real group. For a root group the
                        // parent becomes the bare prefix, which links it to the prefix group added
                        // after the loop.
                        result.add(
                            it.copy(
                                code = "$prefix${it.code}",
                                parentCode = "$prefix${it.parentCode.orEmpty()}",
                                count = filtered[it.code].orZero(),
                            ),
                        )
                        val count = filtered[it.code].orZero()
                        val parentCode = it.parentCode
                        if (parentCode != null) {
                            // When a group has a parent, its total, including children already
                            // folded in, moves up: for R > P > X with X=2 and P=1, P reads 3 and R
                            // gets 3.
                            filtered[parentCode] = (filtered[parentCode].orZero() + count)
                        } else {
                            // A root group adds its total under the prefix key itself, which the
                            // prefix group reads after the loop.
                            filtered[prefix] = (filtered[prefix].orZero() + count)
                        }
                    }
                // Only a prefix with counts gets its root group, and that group comes after all
                // its children in the list.
                result.add(createGroup(prefix, shopId, filtered[prefix].orZero()))
            }
        }
        return result
    }

    /**
     * Counts how many ancestors can be found in byCode, so a root gives 0; the walk stops at a
     * parent code that has no group.
     */
    private fun depthOf(group: GroupEntity, byCode: Map<String, GroupEntity>): Int {
        var depth = 0
        var parent = group.parentCode?.let { byCode[it] }
        while (parent != null) {
            depth++
            parent = parent.parentCode?.let { byCode[it] }
        }
        return depth
    }

    private fun createGroup(code: String, shopId: String, count: Int = 0): GroupEntity {
        // Fixed order values for the virtual groups: NEWS_ 3, FAVORITES_ 2, ACTIONS_ 1,
        // ALL_PRODUCTS -1; any other code gets 0.
        val order = when (code) {
            "NEWS_" -> 3
            "FAVORITES_" -> 2
            "ACTIONS_" -> 1
            "ALL_PRODUCTS" -> -1
            else -> 0
        }
        return GroupEntity(
            code = code,
            parentCode = null,
            name = "",
            order = order,
            count = count,
            shopId = shopId,
            url = "",
            isLoyalty = false,
        )
    }

    fun CatalogResponse.toCatalogMapped(shopId: String): CatalogMapped {
        val groups = data.groupList.map { it.toEntity(shopId) }

        val promoProducts = data.promoProductsList.map { it.toEntity(shopId) }

        // Subgroup code to the number of new products in it; the NEWS_ tree is built from this.
        val baseSubgroups = mutableMapOf<String, Int>()
        // Subgroup code to the number of products that have promo entries; the ACTIONS_ tree is
        // built from this.
        val baseSubgroupActions = mutableMapOf<String, Int>()
        val productSubgroups = mutableMapOf<String, List<String>>()
        val baseProductActions = promoProducts.groupBy { it.article }

        // Tag codes marked with border == true; a product's tagId prefers one of these.
        val topPromoSubgroups = data.tagList.filter { it.border == true }.mapNotNull { it.code }.toSet()
        val products = data.productList.map { response ->
            val subgroups = response.subgroups.orEmpty()
            // A new product is listed under its subgroups and under their NEWS_ copies; a subgroup
            // listed twice in the response is counted twice.
            var productCategories = if (response.isNew == true) {
                subgroups.forEach { subgroup -> baseSubgroups[subgroup] = baseSubgroups[subgroup].orZero() + 1 }
                subgroups + subgroups.map { "NEWS_$it" }
            } else {
                subgroups
            }
            val productPromoActions = baseProductActions[response.article.orEmpty()].orEmpty()
            val promoDescription: String?
            val showDiscountInRub: Boolean
            if (productPromoActions.isNotEmpty()) {
                subgroups.forEach { subgroup -> baseSubgroupActions[subgroup] = baseSubgroupActions[subgroup].orZero() + 1 }
                productCategories = productCategories + subgroups.map { "ACTIONS_$it" }
                // Uses the non-blank description of a bonus promotion if there is one, then the
                // first non-blank description of any entry, and null if none is found.
                promoDescription = productPromoActions.find { it.isBonusPromotion }?.description
                    ?.takeUnless { it.isBlank() }
                    ?: productPromoActions.find { it.description.isNotBlank() }?.description
                // The last promo entry of the article sets showDiscountInRub.
                showDiscountInRub = productPromoActions.lastOrNull()?.showDiscountInRub ?: false
            } else {
                promoDescription = null
                showDiscountInRub = false
            }
            // Keyed by article, so a later product with the same article replaces the earlier
            // list.
            productSubgroups[response.article.orEmpty()] = productCategories
            val tags = response.tags.orEmpty()
            // Tags [a, b, c] with b bordered give b; with none bordered they give c; no tags give
            // null.
            val tagId = tags.firstOrNull { topPromoSubgroups.contains(it) } ?: tags.lastOrNull()
            response.toEntity(shopId, tagId).copy(
                promotionDesc = promoDescription,
                showDiscountInRub = showDiscountInRub,
            )
        }

        val groupList = groups + buildGroupList(groups, shopId, baseSubgroups, baseSubgroupActions)
        // The combined list is passed so that prefixed category codes can climb their virtual
        // parents.
        val productGroups = buildProductGroups(products, productSubgroups, groupList, shopId)

        return CatalogMapped(
            products = products,
            productGroups = productGroups,
            manufacturers = data.manufacturerList.map { it.toEntity(shopId) },
            brands = data.brandList.map { with(BrandMapper) { it.toBrandEntity(shopId) } },
            groups = groupList,
            countries = data.countryList.map { with(CountryMapper) { it.toEntity(shopId) } },
            tags = data.tagList.map { it.toEntity(shopId) },
            promoProducts = promoProducts,
            actions = data.actionList.map { with(ActionMapper) { it.toActionEntity(shopId) } },
            garlaLor = data.garlaLorList.map { it.toEntity(shopId) },
            productCategories = data.productCategoryList.map { it.toEntity(shopId) },
            categoryGroups = data.categoryGroupList.map { with(CategoryGroupMapper) { it.toEntity(shopId) } },
            settings = data.settingsList.map { it.toEntity(shopId) },
        )
    }
}
