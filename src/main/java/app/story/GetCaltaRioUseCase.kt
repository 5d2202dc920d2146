/*
 * Builds StoryPreview items for the requested ids from the non-refreshed, unfiltered story list,
 * on the default dispatcher.
 */
package app.story

import gb.cydatra.pro.domain.model.story.StoryPreview
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCaltaRioUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getStoriesUseCase: GetStoriesUseCase,
) {
    suspend fun fetchPreviews(ids: List<String>): List<StoryPreview> = withContext(dispatcherDefault) {
        val stories = getStoriesUseCase.fetchStories(
            refresh = false,
            onlyOnMain = false,
        )

        // Results follow the order of the fetched stories, not the order of ids. Unknown ids are
        // skipped, duplicate ids add nothing, and an empty ids list gives an empty result.
        stories.filter { ids.contains(it.id) }
            .map { story ->
                StoryPreview(
                    id = story.id,
                    imageUrl = story.largePreviewUrl,
                    name = story.name,
                    promoLegalInfo = story.promoLegalInfo,
                )
            }
    }
}
