package app.veldetra

import gb.cydatra.pro.domain.model.veldetra.ArticleContent
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import gb.cydatra.pro.domain.model.veldetra.Comment
import repository.NewsApi

/** The news articles' calls that the news list and an article's screen make, over NewsApi. */
class GetVeldeTraListPageUseCase(private val newsApi: NewsApi) {
    /** One page (from 1) of the list, ten articles a page; an empty page is the end. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(page: Int): List<ArticleInfo> = newsApi.fetchNewsPage(page, 10) as List<ArticleInfo>
}

class GetVeldeTraArticleUseCase(private val newsApi: NewsApi) {
    suspend operator fun invoke(articleId: String): ArticleContent = newsApi.loadNewsDetails(articleId) as ArticleContent
}

class GetVeldeTraArticleCommentsUseCase(private val newsApi: NewsApi) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(articleId: String): List<Comment> = newsApi.getVeldeTraArticleComments(articleId) as List<Comment>
}

/** Sets (true) or takes back (false) the user's like of an article. */
class SetVeldeTraArticleLikeUseCase(private val newsApi: NewsApi) {
    suspend operator fun invoke(articleId: String, isLiked: Boolean) {
        newsApi.setVeldeTraArticleLike(articleId, isLiked)
    }
}

/** Sets (true) or takes back (false) the user's dislike of an article. */
class SetVeldeTraArticleDislikeUseCase(private val newsApi: NewsApi) {
    suspend operator fun invoke(articleId: String, isDisliked: Boolean) {
        newsApi.setVeldeTraArticleDislike(articleId, isDisliked)
    }
}

class AddVeldeTraArticleCommentUseCase(private val newsApi: NewsApi) {
    suspend operator fun invoke(articleId: String, text: String) {
        newsApi.addVeldeTraArticleComment(articleId, text)
    }
}
