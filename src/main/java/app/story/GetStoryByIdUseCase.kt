/*
 * Loads one story by id from the repository on the default dispatcher, with no user info or
 * demo-shop check.
 */
package app.story

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryApi

class GetStoryByIdUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val storyRepository: StoryApi,
) {
    suspend fun fetchStory(id: String) = withContext(dispatcherDefault) {
        storyRepository.getStory(id)
    }
}
