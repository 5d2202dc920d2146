/*
 * Waits 300 ms and then reads the stories flow. It opens the stories screen starting at storyId
 * once a list containing that id arrives. The presenter's viewState must be a RootView. When no
 * checked list holds the id, the job ends silently.
 */
package gb.cydatra.pro.ui.legacy.presenter

import app.home.viewstate.RootView
import gb.cydatra.pro.ui.screen.stories.StoriesPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take

/**
 * ✅ Загрузка историй
 */
internal class StoriesLoad(private val presenter: HomePresenter, private val storyId: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(300)
        // Only the first two emissions are checked; if neither holds storyId, the result is
        // null.
        val stories = presenter.storiesFlowUseCase.execute().take(2).firstOrNull { StoryCheck(storyId).containsStoryId(it) }
        if (stories != null) {
            val rootView = presenter.viewState as RootView
            rootView.showStories(
                StoriesPayload(
                    startIdStory = storyId
                )
            )
        }
    }
}
