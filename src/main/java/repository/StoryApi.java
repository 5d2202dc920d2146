package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.story.Story;

/**
 * getStory and storiesFlow are synchronous; the other two suspend and return Object.
 */
public interface StoryApi {
    Story getStory(String storyId);

    kotlinx.coroutines.flow.Flow<java.util.List<Story>> storiesFlow();

    Object getStories(String imei, String phone, String shopId, boolean refresh, Continuation continuation);

    Object markStoryRead(String imei, String phone, String shopId, String storyId, Continuation continuation);
}
