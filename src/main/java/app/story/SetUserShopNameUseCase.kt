package app.story

import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoryApi

class SetUserShopNameUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val storyRepository: StoryApi,
) {
    suspend fun markStoryRead(storyId: String): Unit = withContext(dispatcherDefault) {
        // User info is read on every call, so the current imei, phone and shopId go along with
        // storyId.
        val userInfo = getUserInfoUseCase()

        storyRepository.markStoryRead(
            userInfo.imei,
            userInfo.phone,
            userInfo.shopId,
            storyId,
        )
    }
}
