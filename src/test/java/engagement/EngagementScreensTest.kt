package engagement

import testing.StandInApp
import app.article.ArticleFragment
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemFragment
import app.dispatch.cydatra.pro.ui.screen.loyaltysystem.LoyaltySystemPayload
import app.ui.reportproblem.ReportProblemFragment
import gb.cydatra.pro.domain.model.veldetra.UserReactions
import gb.cydatra.pro.ui.screen.ratings.rate.PriviVoPayload
import gb.cydatra.pro.ui.screen.reportproblem.ReportProblemPayload
import gb.cydatra.pro.ui.screen.veldetra.VeldeTraPayload
import gb.cydatra.pro.ui.screen.veldetra.article.ArticlePayload
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import privivo.PriviVoFragment
import privivo.PriviVoUiAction
import myrate.MyRateFragment
import gb.cydatra.pro.ui.screen.ratings.myrate.MyRatePayload
import bonuslist.BonusListFragment
import backend.Store
import garleren.GarleRenFragment
import gb.cydatra.pro.ui.screen.garleren.GarleRenPayload
import org.junit.Assert.assertEquals
import veldetra.ui.VeldeTraFragment
import testing.until
import testing.show
import testing.texts
import testing.signInWithShop
import testing.model
import testing.startWorkManager
import app.main.MainFragment
import app.main.MainViewModel
import app.main.ShopMainEvent
import garlalor.GarlaLorFragment
import gb.cydatra.pro.R
import gb.cydatra.pro.domain.model.goods.ProductFeedFormingAlgorithm
import gb.cydatra.pro.ui.activity.HomeActivity
import gb.cydatra.pro.ui.model.CarouselUiModel.Companion.action
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The engagement screens as the home activity adds them (newInstance) or opens them, for a signed-in user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EngagementScreensTest : StandInApp({ signInWithShop(app, backend) }) {
    @Test
    fun theNewsListAndAnArticleShowTheClubsNews() {
        val list = show(VeldeTraFragment.newInstance(VeldeTraPayload()))
        // Texts are polled rather than read once, because the list is filled after the backend
        // answers.
        until { "Скидки до 30% на соки" in texts(list) }
        // The article is opened by its id n-1 on its own, not by a tap in the list; both of its
        // reactions start as false.
        val article = show(ArticleFragment.newInstance(ArticlePayload("n-1", UserReactions(false, false))))
        until { "Соки и нектары со скидкой до 30%" in texts(article) }
    }

    @Test
    fun theLoyaltySystemShowsItsHeaderAndAssignments() {
        val root = show(LoyaltySystemFragment.newInstance(LoyaltySystemPayload(LoyaltySystemPayload.MetricsData.Main)))
        // All five texts must be shown at the same time; containsAll passes whatever order they
        // appear in.
        until { texts(root).containsAll(listOf("Заданий: 2", "350", "Соки месяца", "Купите 10 упаковок сока", "План закупок")) }
    }

    @Test
    fun theProblemReportOpensWithItsFields() {
        val report = show(ReportProblemFragment.newInstance(ReportProblemPayload()))
        // Only the send button's label is checked, as the sign that the form has been drawn.
        until { "Отправить" in texts(report) }
    }

    @Test
    fun aRatingSentFromTheSheetIsShownAsMine() {
        // The fragment itself is kept, not just its view, because the actions below are sent
        // straight to it.
        val sheet = PriviVoFragment.newInstance(PriviVoPayload("A1001", "", "Сок яблочный 1 л"))
        val root = show(sheet)
        until { "Сок яблочный 1 л" in texts(root) }
        // Rating, then description, then submit: the submit sends what the first two set.
        sheet.setUiAction(PriviVoUiAction.SetRating(4))
        sheet.setUiAction(PriviVoUiAction.SetDescription("Свежий, но дорогой"))
        sheet.setUiAction(PriviVoUiAction.Submit)
        // The store fills only once the send completes; values.single() proves one rating was
        // stored, and its Оценка field holds the 4 set above.
        until { backend.store.productRatings.isNotEmpty() }
        assertEquals(4, backend.store.productRatings.values.single()["Оценка"])
        // MyRate for the same article reads the rating back and shows it as 4.0 beside the
        // description.
        val mine = show(MyRateFragment.newInstance(MyRatePayload("A1001", "", "Сок яблочный 1 л")))
        until { texts(mine).containsAll(listOf("Свежий, но дорогой", "4.0")) }
    }

    @Test
    fun theBonusListShowsTheGiftsOfTheCart() {
        // The gift row goes into the store before the cart is loaded, so the load below picks it
        // up for shop-101.
        backend.store.cartGifts["shop-101"] = mutableListOf(Store.row("Магазин", "shop-101", "Артикул", "A2001", "Цена", 0.0,
            "Количество", 2f, "Наименование", "Молоко 3,2% 1 л"))
        val first = app.component!!.first
        // Both calls run to the end on the test thread before the list is shown.
        runBlocking {
            first.catalogSyncApi.syncCatalogItems("shop-101")
            first.cartApi.loadCart()
        }
        val root = show(BonusListFragment.newInstance())
        // Each gift is a card: its name and the gifted count beside the gift mark.
        until { texts(root).containsAll(listOf("Молоко 3,2% 1 л", "2")) }
    }

    @Test
    fun theAvocadoClubShowsItsSectionsAndWidgets() {
        val root = show(GarleRenFragment.newInstance(GarleRenPayload()))
        until { texts(root).containsAll(listOf("Новости клуба", "Истории партнёров", "Прогрузка акций", "Выборка авокадо")) }
    }

    @Test
    fun theFavouriteBrandsCarouselsAllOpensTheShopsFavouriteBrands() {
        // Starts WorkManager before the home activity is built.
        startWorkManager(app)
        runBlocking { app.component!!.first.catalogSyncApi.syncCatalogItems("shop-101") }
        // The home's catalog sync animates for ever: frames come only as the clock runs, and the home is closed after.
        ShadowChoreographer.setPaused(true)
        // setup takes the home through create, start and resume.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        try {
            favouriteBrandsFromTheHome(controller.get())
        } finally {
            // Runs even on failure: the home is destroyed, the main looper advances 100 ms so its
            // pending work ends, and frames resume so later tests can draw.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun favouriteBrandsFromTheHome(home: HomeActivity) {
        // Read afresh on each poll, because the home replaces the fragment in its content frame as
        // it navigates.
        val shown = { home.supportFragmentManager.findFragmentById(R.id.contentFrame) }
        until(Duration.ofMillis(100)) { shown() is MainFragment }
        val main = shown() as MainFragment
        // Looks up the main screen's favourite-brands carousel on each call; it stays null until
        // that feed is loaded.
        val brands = { main.model<MainViewModel>().readOnlyState.value.carousels.find { it.feed.formingAlgorithm == ProductFeedFormingAlgorithm.FAVORITE_BRANDS } }
        until(Duration.ofMillis(100)) { brands() != null }
        // Sends the carousel's all action as the main screen's handler receives it, instead of
        // touching the screen.
        main.dispatchUiAction(ShopMainEvent.OnCarouselAllClick(brands()!!.action))
        until(Duration.ofMillis(100)) { shown() is GarlaLorFragment }
        // Reads texts from the whole window, since the brand list is a new fragment shown in the
        // same frame.
        until(Duration.ofMillis(100)) { texts(home.window.decorView).containsAll(listOf("Сады Придонья", "Простоквашино")) }
    }
}
