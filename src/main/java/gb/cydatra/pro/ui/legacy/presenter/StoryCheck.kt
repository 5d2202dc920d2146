package gb.cydatra.pro.ui.legacy.presenter

import gb.cydatra.pro.domain.model.story.Story

/**
 * ✅ Проверка наличия истории в списке
 */
internal class StoryCheck(private val storyId: String) {
    /**
     * Returns true when any story's id equals storyId; an empty list gives false.
     */
    suspend fun containsStoryId(stories: List<Story>?): Boolean {
        return stories!!.any { it.id == storyId }
    }
}
