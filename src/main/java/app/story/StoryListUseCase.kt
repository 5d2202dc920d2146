/*
 * Only the storiesFlow call runs on the default dispatcher, and its result is returned unchanged.
 */
package app.story

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryApi

class StoryListUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val storyRepository: StoryApi,
) {
    suspend fun execute() = withContext(dispatcherDefault) {
        storyRepository.storiesFlow()
    }
}
