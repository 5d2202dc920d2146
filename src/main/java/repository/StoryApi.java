package repository;

import kotlin.coroutines.Continuation;

import gb.cydatra.pro.domain.model.story.Story;

/**
 * getStory and storiesFlow are synchronous; the two writes suspend and return Object.
 */
public interface StoryApi {
    Story getStory(String storyId);

    kotlinx.coroutines.flow.Flow<java.util.List<Story>> storiesFlow();

    Object rateStory(String storyId, String slideId, String rating, boolean liked, Continuation continuation);

    Object createStoryComment(String storyId, String slideId, String author, String text, Continuation continuation);
}
