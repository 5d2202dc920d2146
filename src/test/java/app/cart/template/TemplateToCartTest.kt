/*
 * Adds an order template's products to the cart through the presenter and checks the result on the
 * backend. The backend gets a template tpl-a of A1001 × 3 and a cart line of A1001 × 2 for
 * shop-101. The product is saved into the local catalog and the cart is loaded, both before the
 * presenter exists, so its first state already sees the product and the line. The test waits for
 * collisions with merging preselected, sends the add action, and waits for the close event. It
 * then expects one cart line of 5.
 */
package app.cart.template

import testing.StandInApp
import testing.signInWithShop
import app.cart.template.AddOrderTemplateProductsToCartUiState.CartMergeOption
import app.cart.template.AddOrderTemplateProductsToCartUiState.TemplateToCartState
import gb.cydatra.pro.data.source.database.entity.ProductEntity
import gb.cydatra.pro.data.source.database.pojo.CatalogMapped
import gb.cydatra.pro.ui.screen.dalterio.addtocart.AddOrderTemplateProductsToCartPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.until

/** Adding a template's products to the cart, the presenter built by the fragment component, against the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class TemplateToCartTest : StandInApp() {
    @Test
    fun mergingATemplateIntoTheCartAddsItsAmountsToTheCartLines() {
        val first = app.component!!.first
        signInWithShop(app, backend)
        // The template's Товары map goes from article to amount; the 3 here and the cart's 2 make
        // the 5 checked at the end.
        backend.store.templatesByShop["shop-101"] = mutableListOf(mutableMapOf("Ссылка" to "tpl-a", "Заголовок" to "Соки",
            "ОписаниеШаблона" to "", "ДатаСоздания" to "2030-01-01T00:00:00", "Товары" to linkedMapOf<String, Any>("A1001" to 3f), "Удалён" to false))
        backend.store.cartsByShop["shop-101"] = mutableListOf(mutableMapOf("Магазин" to "shop-101", "Артикул" to "A1001", "Цена" to 120.0,
            "Количество" to 2f, "Вес" to 1.0, "ЦенаСоСкидкой" to 99.0, "СкидкаПоПромокоду" to 0.0, "Скидка" to 21f, "ТоварЗаБонусы" to false))
        runBlocking {
            // The catalog row's id joins the shop and the article with a colon, for the same
            // shop-101 and article A1001 that the template and cart use.
            first.database.catalogDao().saveCatalog(CatalogMapped(
                products = listOf(ProductEntity(
                    id = "shop-101:A1001", shopId = "shop-101", name = "Сок яблочный 1 л", article = "A1001", imageUrl = "",
                    price = 120.0, priceWithSale = 99.0, sale = 21.0, countInPlace = 1f, bonusPrice = 0, unit = "шт", weight = 1.0,
                    actionEndDate = null, quantum = 1f, isBestseller = false, isNew = false, isFavorite = false, historyDate = null,
                    noveltyDate = null, popularity = 1, maxCount = 0f, rating = 0f, ratingsCount = 0, manufacturer = null, brand = null,
                    country = null, manufacturerId = null, brandId = null, countryId = null, tagId = null, isFrozen = false, expireInDays = 0,
                )),
                productGroups = emptyList(), manufacturers = emptyList(), brands = emptyList(), groups = emptyList(), countries = emptyList(),
                tags = emptyList(), promoProducts = emptyList(), actions = emptyList(), garlaLor = emptyList(), productCategories = emptyList(),
                categoryGroups = emptyList(), settings = emptyList(),
            ), "shop-101") {}
            first.cartApi.loadCart()
        }
        // The fragment is never shown: it is only the injection target that gets its
        // assistedFactory filled in, and that factory builds the presenter for template tpl-a.
        val presenter = AddOrderTemplateProductsToCartFragment().also { app.component!!.fragmentComponent().inject(it) }
            .assistedFactory.create(AddOrderTemplateProductsToCartPayload("tpl-a", "Соки"))
        // The cart is loaded before the sheet opens, as the home loads it.
        // The template's product is in the cart already: merging is offered first.
        until { presenter.readOnlyState.value.templateToCartState is TemplateToCartState.HasCollisions }
        // Merge is the option already chosen when a collision is found, so the add below merges
        // without any choice being made.
        assertEquals(CartMergeOption.MERGE, presenter.readOnlyState.value.cartMergeOption)

        presenter.onAction(AddToCartAction.OnAddClick)
        // state is a list of one-shot events; the CloseScreen event marks the add as finished
        // before the backend is read.
        until { presenter.state.value.any { it is AddToCartEvent.CloseScreen } }
        // Merging adds the amounts into the existing line: 2 + 3 gives a single A1001 line of 5,
        // not two lines of 2 and 3.
        assertEquals(listOf("A1001" to 5f), backend.store.cartsByShop.getValue("shop-101").map { it["Артикул"] to it["Количество"] })
    }
}
