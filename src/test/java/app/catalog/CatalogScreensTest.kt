/*
 * Drives the catalog screens inside HomeActivity under Robolectric, for a user signed in with
 * shop-101's catalog synced from the backend in the base class's setup block. Choreographer frames
 * are paused and each wait goes through until, which advances the clock 16 ms at a time until its
 * condition holds. Screens are reached in one of two ways: by sending actions to view models and
 * then finding the fragment that lands in contentFrame, or by showing a fragment on its own with
 * show. Assertions read view-model state, the texts in a view tree and the backend's store.
 */
package app.catalog

import testing.StandInApp
import testing.signInWithSyncedCatalog
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.catalog.ui.CatalogEvent
import app.catalog.ui.CatalogFragment
import app.catalog.ui.CatalogViewModel
import app.certificate.ProductCertificatesFragment
import app.filters.FilterUiAction
import app.filters.FiltersFragment
import app.filters.FiltersViewModel
import app.navigation.CatalogAction
import app.navigation.DetailedProductFragment
import app.navigation.DetailedProductViewModel
import app.navigation.NavigationAction
import app.ordertype.ui.OrderTypeFragment
import app.ordertype.ui.OrderTypeUiAction
import app.ordertype.ui.OrderTypeViewModel
import catalog.subgroup.CatalogSubGroupAction
import catalog.subgroup.CatalogSubGroupFragment
import catalog.subgroup.SubGroupViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.ProductSection
import gb.cydatra.pro.domain.model.filters.Filter
import gb.cydatra.pro.domain.model.filters.OrderType
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.model.CarouselUiModel
import gb.cydatra.pro.ui.screen.detailedproduct.DetailedProductPayload
import gb.cydatra.pro.ui.screen.gallery.GalleryPayload
import gb.cydatra.pro.ui.screen.goods.GoodsAction
import gb.cydatra.pro.ui.screen.goods.GoodsFragment
import gb.cydatra.pro.ui.screen.goods.GoodsViewModel
import gb.cydatra.pro.ui.screen.productcertificates.ProductCertificatesPayload
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.show
import testing.texts
import testing.allNodes
import testing.composeRoots
import androidx.compose.ui.semantics.SemanticsActions
import ui.gallery.GalleryFragment

/** The catalog screens as the home activity opens them, for a signed-in user whose shop's catalog was synced from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest : StandInApp({
    // Frames come every 16 ms of the clock, so the loading animations don't spin idle().
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    /**
     * Every test below reads the groups, products and prices this sync put into the local catalog.
     */
    signInWithSyncedCatalog(app, backend)
}) {
    // A getter, so it is evaluated on each use rather than once when the test instance is built.
    private val components get() = app.component!!.fragmentComponent()

    // Undoes the pause set in the setup block once each test ends.
    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    /** Runs frame by frame until the condition holds. */
    private fun until(condition: () -> Boolean) = testing.until(Duration.ofMillis(16), condition)

    // Waits until the exact string is one of the texts under root. If until times out, its
    // AssertionError is replaced by one that lists every text then shown, so a failure says what
    // was on screen.
    private fun until(root: View, text: String) = try {
        until { text in texts(root) }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown in ${texts(root)}")
    }

    // Builds a product-card view model without drawing any screen: the fragment is only injected
    // so that its assisted factory can create the view model for the article in the catalog
    // section.
    private fun details(article: String) =
        DetailedProductFragment().also { components.inject(it) }.assistedFactory.create(DetailedProductPayload(article, ProductSection.CATALOG))

    /** The home, on the catalog tab. */
    private fun catalogTab() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        // Selecting the catalog item is what brings CatalogFragment into contentFrame; callers
        // wait for it with shown rather than expecting it at once.
        it.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.tabCatalogId
    }

    // Waits frame by frame until the fragment in contentFrame has the given type, then returns it
    // cast; a screen reached by navigation can take several frames to replace the previous one.
    private fun <T : Fragment> HomeActivity.shown(type: Class<T>): T {
        until { type.isInstance(supportFragmentManager.findFragmentById(R.id.contentFrame)) }
        return type.cast(supportFragmentManager.findFragmentById(R.id.contentFrame))!!
    }

    // Waits until the card's event list holds an action of type T and returns the latest one, so
    // an older event of the same type is not picked up.
    private inline fun <reified T : NavigationAction> DetailedProductViewModel.opened(): T {
        until { state.value.any { it is T } }
        return state.value.filterIsInstance<T>().last()
    }

    /** From the catalog tab, the group Напитки, then its subgroup Соки: the goods screen opened under the subgroup's. */
    private fun HomeActivity.juicesGoods(): GoodsFragment {
        val catalog = shown(CatalogFragment::class.java)
        // Waiting for the group's name on screen first means the groups have loaded before the
        // view model's state is read below.
        until(window.decorView, "Напитки")
        val groups = catalog.model<CatalogViewModel>()
        // The Напитки group is picked by its code 100 from the loaded groups.
        groups.onAction(CatalogEvent.OnGroupClick(groups.readOnlyState.value.groups.first { it.code == "100" }, "Напитки"))

        val subgroupScreen = shown(CatalogSubGroupFragment::class.java)
        val subgroups = subgroupScreen.model<SubGroupViewModel>()
        // Both subgroups must be listed before Соки is picked, so first cannot run against a list
        // that is still loading.
        until { subgroups.readOnlyState.value.subGroups.map { it.name }.containsAll(listOf("Соки", "Вода")) }
        subgroups.onAction(CatalogSubGroupAction.OnGroupClick(subgroups.readOnlyState.value.subGroups.first { it.name == "Соки" }))
        // The subgroup's goods open under it.
        until { subgroupScreen.childFragmentManager.fragments.any { it is GoodsFragment } }
        // single() also checks that exactly one goods screen is under the subgroup screen.
        return subgroupScreen.childFragmentManager.fragments.filterIsInstance<GoodsFragment>().single()
    }

    @Test
    fun theCatalogTabShowsTheGroupsAGroupItsSubgroupsAndASubgroupItsGoods() {
        val home = catalogTab()
        val goods = home.juicesGoods().model<GoodsViewModel>()
        // Waiting for both juice names means the goods list is drawn before an item is picked from
        // its state.
        until { texts(home.window.decorView).containsAll(listOf("Сок яблочный 1 л", "Сок апельсиновый 1 л")) }
        // A product of the list opens its card.
        goods.onAction(GoodsAction.OnItemClick(goods.readOnlyState.value.items.first { it.product.article == "A1001" }))
        // The card is found in the activity's contentFrame, not among the subgroup screen's
        // children.
        val card = home.shown(DetailedProductFragment::class.java).model<DetailedProductViewModel>()
        until { card.readOnlyState.value.product?.productCard?.product?.name == "Сок яблочный 1 л" }
    }

    @Test
    fun theGoodsSortSheetReordersTheGoodsAndTheFiltersSheetNarrowsThemUntilCleared() {
        val home = catalogTab()
        val goods = home.juicesGoods()
        val juices = listOf("Сок яблочный 1 л", "Сок апельсиновый 1 л")
        // Keeps only the two juice names, in the order they are drawn, so comparing lists compares
        // the goods' order on screen.
        fun shownJuices() = texts(home.window.decorView).filter { it in juices }
        until { shownJuices().size == 2 }
        // Clicks a button of the goods screen and waits until a sheet of that type is resumed
        // among the goods screen's child fragments, not merely added, then returns that one sheet.
        fun <T : Fragment> opened(button: Int, type: Class<T>): T {
            goods.requireView().findViewById<View>(button).performClick()
            until { goods.childFragmentManager.fragments.any { type.isInstance(it) && it.isResumed } }
            return type.cast(goods.childFragmentManager.fragments.single { type.isInstance(it) })!!
        }

        // The sort sheet: the dearest first puts the orange juice (130) before the apple juice (99 on sale).
        val sort = opened(R.id.goods_second_layout, OrderTypeFragment::class.java)
        sort.model<OrderTypeViewModel>().handleUiAction(OrderTypeUiAction.OrderSelected(OrderType.PRICE_DESC))
        // Waits for the reversed order, orange juice first, and for the sort sheet to have left
        // the goods screen.
        until { shownJuices() == juices.reversed() && goods.childFragmentManager.fragments.none { it is OrderTypeFragment } }

        // The filters sheet: the new goods only leave the apple juice.
        val filters = opened(R.id.goods_first_image, FiltersFragment::class.java).model<FiltersViewModel>()
        // The filters load after the sheet opens; Filter.New must be listed before it can be
        // clicked below.
        until { filters.readOnlyState.value.filters.any { it.type == Filter.New } }
        // A filter's values: the toolbar's first button, its back arrow, leads back to the filters.
        val sheet = goods.childFragmentManager.fragments.filterIsInstance<FiltersFragment>().single().requireView()
        // Any filter with values will open the values page; the first such filter is taken.
        val values = filters.readOnlyState.value.filters.first { it.type is Filter.WithValues }
        filters.handleAction(FilterUiAction.FilterClicked(values))
        // The values page counts as shown once the filter's name, read from its string resource,
        // appears in the sheet.
        until { app.getString(values.type.nameRes) in texts(sheet) }
        // The back arrow is the first node with a click action in a walk of the sheet's only
        // Compose root, unmerged semantics tree. Its OnClick action is called directly instead of
        // a view click.
        allNodes(composeRoots(sheet).single().semanticsOwner.unmergedRootSemanticsNode)
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // A null subFilter means the sheet is back on the list of filters.
        until { filters.readOnlyState.value.subFilter == null }
        filters.handleAction(FilterUiAction.FilterClicked(filters.readOnlyState.value.filters.first { it.type == Filter.New }))
        filters.handleAction(FilterUiAction.ApplyFilters)
        // Waits both for the narrowed list and for the filters sheet to be gone from the goods
        // screen.
        until { shownJuices() == listOf("Сок яблочный 1 л") && goods.childFragmentManager.fragments.none { it is FiltersFragment } }

        // Clearing the filters in the sheet shows both again.
        opened(R.id.goods_first_image, FiltersFragment::class.java).model<FiltersViewModel>().handleAction(FilterUiAction.ApplyClicked)
        // The price sort chosen earlier still holds after the filters are cleared, so both juices
        // return with the orange juice (130) first.
        until { shownJuices() == juices.reversed() }
    }

    @Test
    fun theProductCardShowsTheProductAndItsCertificates() {
        // Shown alone through show, outside HomeActivity; the card loads A2001 by its article.
        val root = show(DetailedProductFragment.newInstance(DetailedProductPayload(article = "A2001", section = ProductSection.CATALOG)))
        until(root, "Молоко 3,2% 1 л")
        // Its certificates came from the backend, and the card links to them.
        until(root, "Сертификаты")
    }

    @Test
    fun aProductCardsSimilarGoodsShowTheirSalePrice() {
        // The orange juice's similar goods: the apple juice, 120 on sale for 99.
        val root = show(DetailedProductFragment.newInstance(DetailedProductPayload(article = "A1002", section = ProductSection.CATALOG)))
        until(root, "Сок яблочный 1 л")
        // The price has two decimals and a per-unit suffix; 99.00 is the apple juice's sale price,
        // not its base price of 120.
        until(root, "99.00 ₽/шт")
    }

    @Test
    fun theProductDetailsCountPhotosCertificatesShareAndRelatedLists() {
        // Only the view model is driven here; no card is drawn.
        val viewModel = details("A2001")
        // Both the product and its two photos must be there, since the gallery step below opens
        // the second photo by index 1.
        until { viewModel.readOnlyState.value.product != null && viewModel.readOnlyState.value.imagesState.images.size == 2 }
        val card = viewModel.readOnlyState.value.product!!.productCard
        // A2001 sells at 89 after its sale and starts with none in the cart; the two values are
        // compared as one list.
        assertEquals(listOf(89.0, 0f), listOf(card.product.priceWithSale, card.countControlState.currentCount))
        // Parameters come as name and value pairs; this value is written 3.2 with a dot, while the
        // product's name writes 3,2.
        assertEquals(listOf("Жирность" to "3.2"), viewModel.readOnlyState.value.params.map { it.name to it.value })

        // The count control puts the product into the cart.
        viewModel.onAction(CatalogAction.ProductCardAction.OnAddToCartClick(card))
        // The plus action gets the card read again from state, because the add click has changed
        // its count.
        viewModel.onAction(CatalogAction.ProductCardAction.OnPlusClick(viewModel.readOnlyState.value.product!!.productCard))
        // The clock is run two seconds ahead before the backend's cart is checked; add then plus
        // should leave a single shop-101 line with a count of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        until { backend.store.cartsByShop["shop-101"]?.singleOrNull()?.get("Количество") == 2f }

        // The second photo opens in the gallery.
        viewModel.onAction(CatalogAction.OnGalleryPhotoClick(1))
        // The gallery event carries every photo and the index clicked; the photo at that index
        // must be the second one's URL.
        val gallery = viewModel.opened<NavigationAction.OpenGallery>()
        assertEquals(listOf("https://127.0.0.1/photos/A2001-2.png"), listOf(gallery.photos[gallery.position].photo))
        // The gallery is shown alone with that event's photos and position; it counts as ready
        // once Закрыть is drawn.
        until(show(GalleryFragment.newInstance(GalleryPayload(gallery.photos, gallery.position))), "Закрыть")

        // Its certificates open their screen.
        until { viewModel.readOnlyState.value.certificatesState.certificates.isNotEmpty() }
        viewModel.onAction(CatalogAction.OnCertificatesClick)
        val certificates = viewModel.opened<NavigationAction.OpenCertificatesScreen>().certificates
        until(show(ProductCertificatesFragment.newInstance(ProductCertificatesPayload("A2001", certificates))), "Декларация соответствия")

        // Share gives the product's link.
        viewModel.onAction(CatalogAction.OnShareClick)
        // The share link ends with the product's article.
        assertTrue(viewModel.opened<NavigationAction.ShareLink>().url.endsWith("/A2001"))

        // The brand opens the brand's goods, the feed of similar goods opens them.
        viewModel.onAction(CatalogAction.OnBrandClick(4))
        // The brand id 4 is passed on as the single filter value "4", a string.
        assertEquals(listOf("4"), viewModel.opened<NavigationAction.OpenBrandScreen>().filters)
        // carousels is nullable and stays empty until loaded; orEmpty covers both cases in one
        // check.
        until { viewModel.readOnlyState.value.carousels.orEmpty().isNotEmpty() }
        viewModel.onAction(CatalogAction.OnAllCarouselClick(
            CarouselUiModel.CarouselAction.AllFeedProductsClick(viewModel.readOnlyState.value.carousels!!.single())))
        // A2001's only carousel holds A2002, so its all-products action opens the feed of that one
        // article.
        assertEquals(listOf("A2002"), viewModel.opened<NavigationAction.OpenFeedProductsScreen>().articles)
    }

    @Test
    fun aFavouriteIsSavedAndTheFavouritesListShowsIt() {
        val viewModel = details("A2002")
        until { viewModel.readOnlyState.value.product != null }
        viewModel.onAction(CatalogAction.OnFavoriteChanged(true))
        // Both the card's state and the backend must change; single() expects one entry in the
        // backend's favourites map, holding only A2002.
        until { viewModel.readOnlyState.value.currentIsFavoriteState && backend.store.favorites.values.single() == setOf("A2002") }
        // The catalog tab's favourites list it.
        val home = catalogTab()
        val groups = home.shown(CatalogFragment::class.java).model<CatalogViewModel>()
        // The favourites are among the custom groups, apart from the regular ones, and are found
        // by their flag.
        until { groups.readOnlyState.value.customGroups.any { it.isFavorite } }
        groups.onAction(CatalogEvent.OnGroupClick(groups.readOnlyState.value.customGroups.first { it.isFavorite }, ""))
        val favourites = home.shown(GoodsFragment::class.java).model<GoodsViewModel>()
        // The favourites goods list must hold exactly A2002.
        until { favourites.readOnlyState.value.items.map { it.product.article } == listOf("A2002") }

        // A new sync keeps it; unmarking it takes it off the backend's list.
        runBlocking { app.component!!.first.catalogSyncApi.syncCatalogItems("shop-101") }
        val reopened = details("A2002")
        until { reopened.readOnlyState.value.currentIsFavoriteState }
        // Unmarking through the first card view model must leave the backend's entry in place but
        // empty.
        viewModel.onAction(CatalogAction.OnFavoriteChanged(false))
        until { !viewModel.readOnlyState.value.currentIsFavoriteState && backend.store.favorites.values.single().isEmpty() }
    }

    @Test
    fun aFavouriteTheBackendCannotSaveStaysUnmarkedAndTheErrorIsShown() {
        val viewModel = details("A2002")
        until { viewModel.readOnlyState.value.product != null }
        // The backend is closed only after the product has loaded, so only the favourite request
        // fails.
        backend.close()
        viewModel.onAction(CatalogAction.OnFavoriteChanged(true))
        // opened waits for the loading-error event; the event it returns is not needed.
        viewModel.opened<NavigationAction.OnLoadingError>()
        // When saving fails, the mark is not kept on the card.
        assertEquals(false, viewModel.readOnlyState.value.currentIsFavoriteState)
    }

    @Test
    fun aProductWithAGiftShowsTheGiftLabelWhoseTapOpensTheGiftsPromotion() {
        // Promotion 8's first field is what the promotion screen later shows as its title.
        backend.store.promotions[8] = arrayOf("Стакан в подарок", "К соку стакан в подарок", "")
        // Links A1001 to promotion 8 as a bonus promotion; the catalog is synced again below so
        // the local catalog gets the link.
        backend.store.promoProducts.add(mapOf("Артикул" to "A1001", "КодАкции" to 8, "ЭтоБонуснаяАкция" to true,
            "Рейтинг" to 0, "Описание" to "Стакан в подарок", "ОтображатьСкидкуВРублях" to false))
        runBlocking { app.component!!.first.catalogSyncApi.syncCatalogItems("shop-101") }
        val home = catalogTab()
        // The card is opened through the home's own navigation, so it lands in contentFrame and a
        // tap on its label can navigate from there.
        home.showDetailedProduct(DetailedProductPayload(article = "A1001", section = ProductSection.CATALOG))
        home.shown(DetailedProductFragment::class.java)
        until(home.window.decorView, "Подарок")
        // A product with no gift has no label.
        val plain = show(DetailedProductFragment.newInstance(DetailedProductPayload("A2001", ProductSection.CATALOG)))
        until(plain, "Молоко 3,2% 1 л")
        assertTrue("Подарок" !in texts(plain))

        // A tap on the label opens the goods of the gift's promotion, under its header.
        testing.tap("Подарок", listOf(home.window.decorView))
        val promotion = home.shown(GoodsFragment::class.java).model<GoodsViewModel>()
        // The promotion goods screen's header carries promotion 8's title.
        until { promotion.readOnlyState.value.promo?.info?.title == "Стакан в подарок" }
    }
}
