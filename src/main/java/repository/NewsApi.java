/*
 * Declares suspending news calls: paged lists, details, comments, likes and dislikes, and button
 * and offer widgets. The static helper fills in a default page size before delegating to
 * fetchNewsPage.
 */
package repository;

import kotlin.coroutines.Continuation;

public interface NewsApi {
    Object fetchNewsPage(int page, int pageSize, Continuation continuation);

    // Substitutes the default page size when bit 1 of the mask is set.
    static Object fetchNewsPage$default(NewsApi newsApi, int page, int pageSize, Continuation continuation, int mask, Object superCall) {
        // A non-null superCall is rejected before any default is applied.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVeldeTraListPage");
        }
        // Example: mask 2 with pageSize 0 calls fetchNewsPage with 10; mask 0 keeps the caller's
        // value.
        if ((mask & 2) != 0) {
            pageSize = 10;
        }
        return newsApi.fetchNewsPage(page, pageSize, continuation);
    }

    Object getVeldeTraArticleComments(String articleId, Continuation continuation);

    /**
     * Resumes with AvocadoSection items, while getSpecialOffer resumes with AvocadoWidget items.
     */
    Object getAvocadoButtons(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.garleren.AvocadoSection>> continuation);

    Object getSpecialOffer(Continuation<? super java.util.List<gb.cydatra.pro.domain.model.garleren.AvocadoWidget>> continuation);

    Object loadNewsDetails(String newsId, Continuation continuation);

    Object getMainAvocadoButtons(Continuation continuation);

    /**
     * liked is an explicit boolean, so the same call sets and clears the like.
     */
    Object setVeldeTraArticleLike(String newsId, boolean liked, Continuation continuation);

    Object addVeldeTraArticleComment(String newsId, String text, Continuation continuation);

    /**
     * disliked is set separately from the like, through its own call.
     */
    Object setVeldeTraArticleDislike(String newsId, boolean disliked, Continuation continuation);
}
