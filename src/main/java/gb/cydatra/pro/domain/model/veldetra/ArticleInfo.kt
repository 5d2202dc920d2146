/*
 * Summarizes one article with its counters and the user's reactions; list pages and full content
 * both use it, and only image may be null.
 */
package gb.cydatra.pro.domain.model.veldetra

data class ArticleInfo(
    val articleId: String,
    val startDate: String,
    val endDate: String,
    val image: String?,
    val title: String,
    val description: String,
    val shareLink: String,
    val likesAmount: Int,
    val dislikesAmount: Int,
    val sharesAmount: Int,
    val commentsAmount: Int,
    val userReactions: UserReactions
)
