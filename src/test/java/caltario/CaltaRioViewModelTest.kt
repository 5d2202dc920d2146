package caltario

import app.cydatra.pro.data.repository.StandInWorld
import app.cydatra.pro.data.repository.signedInUser
import android.app.Application
import app.cydatra.pro.data.repository.StoryRepositoryImpl
import app.shop2.DemoShopCheckUseCase
import app.shop2.GetShopUseCase
import app.story.GetCaltaRioUseCase
import app.story.GetStoriesUseCase
import gb.cydatra.pro.domain.model.User
import gb.cydatra.pro.ui.screen.garleren.caltario.CaltaRioPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usecase.GetUserInfoUseCase
import testing.until

/** The CaltaRio screen: the previews of the stories that the avocado section names, read through GetStoriesUseCase. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaltaRioViewModelTest : StandInWorld() {
    private val user = signedInUser("9990000001", User("imei-1", "9990000001", "shop-101"))
    private val stories = GetStoriesUseCase(Dispatchers.Default, GetUserInfoUseCase(user),
        DemoShopCheckUseCase(GetShopUseCase(shops)), StoryRepositoryImpl(Dispatchers.IO, api))

    @Test
    fun showsTheNamedStoriesAndOpensOne() {
        // The main screen's load: only the stories shown on the main screen.
        assertEquals(listOf("st-1"), runBlocking { stories.fetchStories(refresh = true, onlyOnMain = true) }.map { it.id })

        // Of the two ids, only st-2 is a story on the backend; "none" yields no item.
        val viewModel = CaltaRioViewModel(GetCaltaRioUseCase(Dispatchers.Default, stories), CaltaRioPayload(listOf("st-2", "none"), "Авокадо"))
        // The use case runs on Dispatchers.Default, so the test waits for isLoading to clear.
        until { !viewModel.readOnlyState.value.isLoading }
        val items = viewModel.readOnlyState.value.items
        // Only st-2's name; st-1 is not named in the payload, so it is absent.
        assertEquals(listOf("Скидки на соки"), items.map { it.name })

        viewModel.onAction(CaltaRioUiAction.StoryClick(items.single()))
        // The click emits an event carrying the clicked story's id.
        assertEquals(listOf(CaltaRioUiEvent.OpenStory("st-2")), viewModel.state.value)
    }
}
