/*
 * Keeps an in-memory story list in a MutableStateFlow that storiesFlow hands to collectors.
 * getStories with refresh loads from the server and replaces the list. Without refresh, it and
 * getStory only read the cache, which stays empty until a first refresh. markStoryRead updates the
 * server first, then publishes a copied list with that story marked viewed.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.toApiException
import gb.cydatra.pro.data.mapper.toStory
import gb.cydatra.pro.data.source.api.response.GetStoriesOrganizationsResponse
import gb.cydatra.pro.domain.model.story.Story
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import repository.StoryApi

class StoryRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SweetLifeApi,
) : StoryApi {

    /**
     * Starts empty and is written only by loadStories and markStoryRead.
     */
    private val _stories = MutableStateFlow<List<Story>>(emptyList())
    override fun storiesFlow(): Flow<List<Story>> = _stories

    // Reloads from the server only when asked to, otherwise returns the cached list.
    override suspend fun getStories(imei: String?, phone: String?, shopId: String?, refresh: Boolean): List<Story> {
        return if (refresh) {
            loadStories(imei, phone, shopId)
        } else {
            _stories.value
        }
    }

    /**
     * Returns null for an id not in the cache, including before any refresh.
     */
    override fun getStory(storyId: String): Story? = _stories.value.find { it.id == storyId }

    // Marks the story as read on the server, then in the cached list.
    override suspend fun markStoryRead(
        imei: String?,
        phone: String?,
        shopId: String?,
        storyId: String?
    ) {
        val response = withContext(dispatcherIo) { api.markStoryRead(imei, phone, shopId, storyId) }
        // Throwing here leaves the cache untouched, so the local flag changes only after the
        // server accepts the request.
        if (!response.isSuccess) throw response.toApiException()
        val current = _stories.value
        // Assigning a new list makes the flow emit; an unknown or null storyId yields an equal
        // list, which StateFlow does not re-emit.
        _stories.value = current.map { story ->
            if (story.id == storyId) story.copy(isViewed = true) else story
        }
    }

    private suspend fun loadStories(imei: String?, phone: String?, shopId: String?): List<Story> {
        val response = withContext(dispatcherIo) { api.getStoriesOrganizations(imei, phone, shopId) }
        if (!response.isSuccess) throw response.toApiException()
        // A null data field becomes an empty list, which still replaces the cache.
        val data = (response as GetStoriesOrganizationsResponse).data.orEmpty().map(::toStory)
        _stories.value = data
        return data
    }
}
