/*
 * Turns VeldeTra article responses (one article, its comments, the article list) into domain
 * models, where missing strings become empty, missing counts 0 and missing reactions false. The
 * single-article and list paths build the same ArticleInfo shape and share one reaction converter,
 * and a null data payload yields an empty result instead of an error.
 */
package gb.cydatra.pro.data.mapper

import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleCommentsResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraListResponse
import gb.cydatra.pro.domain.model.veldetra.ArticleContent
import gb.cydatra.pro.domain.model.veldetra.ArticleContentBlock
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import gb.cydatra.pro.domain.model.veldetra.Comment
import gb.cydatra.pro.domain.model.veldetra.UserReactions

/**
 * Header fields are read through data?, so a response with no data still gives an ArticleInfo of
 * empty strings and zero counts; only image stays nullable.
 */
fun GetVeldeTraArticleResponse.toArticleContent() = ArticleContent(
    articleInfo = ArticleInfo(
        articleId = data?.articleId.orEmpty(),
        startDate = data?.startDate.orEmpty(),
        endDate = data?.endDate.orEmpty(),
        image = data?.image,
        title = data?.title.orEmpty(),
        description = data?.description.orEmpty(),
        shareLink = data?.shareLink.orEmpty(),
        likesAmount = data?.likesAmount ?: 0,
        dislikesAmount = data?.dislikesAmount ?: 0,
        sharesAmount = data?.sharesAmount ?: 0,
        commentsAmount = data?.commentsAmount ?: 0,
        userReactions = data?.userReactions.toUserReactions()
    ),
    articleContentBlockList = data?.articleContentBlockList?.mapNotNull {
        // A block without blockType is dropped by returning null from mapNotNull, so the result
        // may be shorter than the server list; the when has no else, so every new BlockType
        // constant needs a branch here.
        when (it.blockType ?: return@mapNotNull null) {
            GetVeldeTraArticleResponse.ArticleContentBlock.BlockType.HEADER ->
                ArticleContentBlock.Header(it.header.orEmpty())
            GetVeldeTraArticleResponse.ArticleContentBlock.BlockType.TEXT ->
                ArticleContentBlock.Text(it.text.orEmpty())
            GetVeldeTraArticleResponse.ArticleContentBlock.BlockType.IMAGE ->
                ArticleContentBlock.Image(it.image.orEmpty())
            GetVeldeTraArticleResponse.ArticleContentBlock.BlockType.VIDEO ->
                ArticleContentBlock.Video(it.video.orEmpty())
            // Without linkText the visible text falls back to the URL: linkText null and fileLink
            // "a.pdf" gives text "a.pdf".
            GetVeldeTraArticleResponse.ArticleContentBlock.BlockType.FILE_LINK ->
                ArticleContentBlock.FileLink(
                    text = it.linkText ?: it.fileLink.orEmpty(),
                    url = it.fileLink.orEmpty()
                )
        }
    }.orEmpty()
)

fun GetVeldeTraArticleCommentsResponse.toComments() =
    data?.map(GetVeldeTraArticleCommentsResponse.Comment::toComment).orEmpty()

private fun GetVeldeTraArticleCommentsResponse.Comment.toComment() = Comment(
    commentId = commentId.orEmpty(),
    authorName = authorName.orEmpty(),
    date = date.orEmpty(),
    comment = comment.orEmpty()
)

/**
 * A missing data object or a missing articles list gives an empty list.
 */
fun GetVeldeTraListResponse.toArticleInfos() =
    data?.articles?.map(gb.cydatra.pro.data.source.api.response.veldetra.ArticleInfo::toArticleInfo).orEmpty()

private fun gb.cydatra.pro.data.source.api.response.veldetra.ArticleInfo.toArticleInfo() = ArticleInfo(
    articleId = articleId.orEmpty(),
    startDate = startDate.orEmpty(),
    endDate = endDate.orEmpty(),
    image = image,
    title = title.orEmpty(),
    description = description.orEmpty(),
    shareLink = shareLink.orEmpty(),
    likesAmount = likesAmount ?: 0,
    dislikesAmount = dislikesAmount ?: 0,
    sharesAmount = sharesAmount ?: 0,
    commentsAmount = commentsAmount ?: 0,
    userReactions = userReactions.toUserReactions()
)

/**
 * Takes the nullable type so a missing reactions object can be passed directly; null, or a null
 * flag inside it, counts as not reacted.
 */
private fun gb.cydatra.pro.data.source.api.response.veldetra.UserReactions?.toUserReactions() = UserReactions(
    isLiked = this?.isLiked ?: false,
    isDisliked = this?.isDisliked ?: false
)
