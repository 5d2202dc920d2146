/*
 * Fetches the current user's stories on the default dispatcher and returns an empty list for a
 * demo shop. It can keep only stories with showOnMain set, and it cuts each page's product
 * previews down to three.
 */
package app.story

import app.shop2.DemoShopCheckUseCase
import usecase.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import gb.cydatra.pro.domain.model.story.Story
import repository.StoryApi

class GetStoriesUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getShopIsDemoUseCase: DemoShopCheckUseCase,
    private val storyRepository: StoryApi,
) {
    /**
     * @param onlyOnMain Если вызывается с этим флагом, только те сторис будут показаны, которые пользователь хочет
     * видеть на главной (то есть флаг showOnMain равен true)
     */
    suspend fun fetchStories(refresh: Boolean, onlyOnMain: Boolean) = withContext(dispatcherDefault) {
        // The demo check comes first, so a demo shop never reads user info or calls the
        // repository.
        if (getShopIsDemoUseCase.isDemoShop()) return@withContext emptyList<Story>()
        val userInfo = getUserInfoUseCase()

        // The repository is queried with the user's imei, phone and shopId. refresh is passed
        // through unchanged.
        val res = (storyRepository.getStories(
            userInfo.imei,
            userInfo.phone,
            userInfo.shopId,
            refresh,
        ) as List<Story>).let { stories ->
            if (onlyOnMain) stories.filter { it.showOnMain } else stories
        }


        // copy keeps every other field. A page with 5 previews keeps the first 3, and a page with
        // 2 keeps both.
        res.map { story ->
            story.copy(
                storyPages = story.storyPages.map {  page ->
                    page.copy(
                        productPreviews = page.productPreviews.take(3),
                    )
                },
            )
        }
    }

    companion object
}
