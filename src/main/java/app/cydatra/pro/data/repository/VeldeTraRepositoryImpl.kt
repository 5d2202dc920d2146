/*
 * Implements NewsApi by calling SweetLifeApi on the injected IO dispatcher and turning responses
 * into domain models. Every request carries the install id, phone and current shop id, which are
 * read through getters on each call. Read methods check isSuccess, throw the exception built by
 * ApiExceptionMapper on failure, then cast the response to its concrete type and convert it with a
 * mapper extension. Reaction and comment writes go through two private helpers that leave failure
 * handling to processResponse and return nothing.
 */
package app.cydatra.pro.data.repository

import app.api.SweetLifeApi
import gb.cydatra.pro.data.mapper.ApiExceptionMapper
import gb.cydatra.pro.data.mapper.toArticleContent
import gb.cydatra.pro.data.mapper.toArticleInfos
import gb.cydatra.pro.data.mapper.toAvocadoSections
import gb.cydatra.pro.data.mapper.toAvocadoWidgets
import gb.cydatra.pro.data.mapper.toButtonsForMain
import gb.cydatra.pro.data.mapper.toComments
import gb.cydatra.pro.data.source.api.request.veldetra.GetVeldeTraArticleCommentsRequest
import gb.cydatra.pro.data.source.api.request.veldetra.GetVeldeTraListRequest
import gb.cydatra.pro.data.source.api.request.veldetra.SetVeldeTraArticleUserReactionRequest
import gb.cydatra.pro.data.source.api.request.veldetra.UpdateVeldeTraCommentRequest
import gb.cydatra.pro.data.source.api.response.BaseResponse.Companion.processResponse
import gb.cydatra.pro.data.source.api.response.ButtonsForMainAvocadoResponse
import gb.cydatra.pro.data.source.api.response.GetButtonsAvocadoResponse
import gb.cydatra.pro.data.source.api.response.GetSpecialOfferResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleCommentsResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraArticleResponse
import gb.cydatra.pro.data.source.api.response.veldetra.GetVeldeTraListResponse
import gb.cydatra.pro.domain.model.ButtonForMain
import gb.cydatra.pro.domain.model.garleren.AvocadoSection
import gb.cydatra.pro.domain.model.garleren.AvocadoWidget
import gb.cydatra.pro.domain.model.veldetra.ArticleContent
import gb.cydatra.pro.domain.model.veldetra.ArticleInfo
import gb.cydatra.pro.domain.model.veldetra.Comment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.AppInfo
import repository.NewsApi
import repository.ShopApi
import repository.UserApi

class VeldeTraRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val api: SweetLifeApi,
    private val userRepository: UserApi,
    private val deviceRepository: AppInfo,
    private val shopRepository: ShopApi
) : NewsApi {

    /**
     * These are getters, not stored values, so each request sends whatever the user, device and
     * shop sources return at the moment of that call.
     */
    private val deviceId: String
        get() = deviceRepository.getInstallId()

    private val phone: String
        get() = userRepository.getPhone()

    private val shopId: String
        get() = shopRepository.getCurrentShopId()

    /**
     * Shared by the like and dislike methods; the enums are sent as their value fields, and
     * isReacted becomes isApplied, so clearing a reaction is the same request with isApplied set
     * to false.
     */
    private suspend fun setUserReaction(
        objId: String,
        objType: SetVeldeTraArticleUserReactionRequest.ObjectType,
        type: SetVeldeTraArticleUserReactionRequest.ReactionType,
        isReacted: Boolean
    ) {
        // Only the network call runs on ioDispatcher; processResponse below runs back on the
        // caller's context.
        val response = withContext(ioDispatcher) {
            api.setAvocadoUserReaction(
                imei = deviceId,
                phone = phone,
                shopId = shopId,
                body = SetVeldeTraArticleUserReactionRequest(
                    discussionObjectId = objId,
                    discussionObjectType = objType.value,
                    reactionType = type.value,
                    isApplied = isReacted
                )
            )
        }
        // Unlike the read methods, there is no explicit isSuccess check here; the outcome for a
        // failed response depends entirely on processResponse.
        response.processResponse()
    }

    /**
     * Sends an already built request unchanged; in this class its only caller is
     * addVeldeTraArticleComment with the ADD action.
     */
    private suspend fun updateComment(newComment: UpdateVeldeTraCommentRequest) {
        val response = withContext(ioDispatcher) {
            api.setVeldeTraComment(
                imei = deviceId,
                phone = phone,
                shopId = shopId,
                body = newComment
            )
        }
        response.processResponse()
    }

    override suspend fun getVeldeTraArticleComments(newsId: String): List<Comment> {
        val response = withContext(ioDispatcher) {
            // The article id travels inside the request body here, while loadNewsDetails passes it
            // as a plain argument.
            api.getVeldeTraComments(deviceId, phone, shopId, GetVeldeTraArticleCommentsRequest(newsId))
        }
        // Throwing before the cast means the cast below only runs for responses that report
        // success.
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        // The cast assumes the API returned this concrete type; any other runtime type would throw
        // ClassCastException.
        return (response as GetVeldeTraArticleCommentsResponse).toComments()
    }

    /**
     * isLiked is passed straight through as the set flag of an article reaction.
     */
    override suspend fun setVeldeTraArticleLike(newsId: String, isLiked: Boolean) = setUserReaction(
        newsId,
        SetVeldeTraArticleUserReactionRequest.ObjectType.ARTICLE,
        SetVeldeTraArticleUserReactionRequest.ReactionType.LIKE,
        isLiked)

    /**
     * Mirrors setVeldeTraArticleLike with the DISLIKE reaction type; isDisliked is passed through
     * as the applied flag.
     */
    override suspend fun setVeldeTraArticleDislike(newsId: String, isDisliked: Boolean) = setUserReaction(
        newsId,
        SetVeldeTraArticleUserReactionRequest.ObjectType.ARTICLE,
        SetVeldeTraArticleUserReactionRequest.ReactionType.DISLIKE,
        isDisliked)

    /**
     * Same check, cast and map sequence as the other reads, producing widgets from the special
     * offer response.
     */
    override suspend fun getSpecialOffer(): List<AvocadoWidget> {
        val response = withContext(ioDispatcher) {
            api.getSpecialOffer(deviceId, phone, shopId)
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return (response as GetSpecialOfferResponse).toAvocadoWidgets()
    }

    /**
     * page and pageSize go into the request unchanged; no range or zero check happens here, so the
     * server decides what an out of range page returns.
     */
    override suspend fun fetchNewsPage(page: Int, pageSize: Int): List<ArticleInfo> {
        val response = withContext(ioDispatcher) {
            api.getVeldeTraList(deviceId, phone, shopId, GetVeldeTraListRequest(page, pageSize))
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return (response as GetVeldeTraListResponse).toArticleInfos()
    }

    /**
     * Failure throws the mapped exception; success is cast and converted to a single
     * ArticleContent.
     */
    override suspend fun loadNewsDetails(newsId: String): ArticleContent {
        val response = withContext(ioDispatcher) {
            api.getVeldeTraArticle(deviceId, phone, shopId, newsId)
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return (response as GetVeldeTraArticleResponse).toArticleContent()
    }

    /**
     * Returns the button sections built by toAvocadoSections from GetButtonsAvocadoResponse.
     */
    override suspend fun getAvocadoButtons() : List<AvocadoSection> {
        val response = withContext(ioDispatcher) {
            api.getAvocadoButtons(deviceId, phone, shopId)
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return (response as GetButtonsAvocadoResponse).toAvocadoSections()
    }

    // Adds a comment; the third request field keeps its default value.
    override suspend fun addVeldeTraArticleComment(newsId: String, text: String) = updateComment(
        newComment = UpdateVeldeTraCommentRequest(
            UpdateVeldeTraCommentRequest.ActionType.ADD,
            discussionObjectId = newsId,
            comment = text))

    /**
     * Same flow as getAvocadoButtons, but from the main screen endpoint and mapped to
     * ButtonForMain items.
     */
    override suspend fun getMainAvocadoButtons(): List<ButtonForMain> {
        val response = withContext(ioDispatcher) {
            api.getMainAvocadoButtons(deviceId, phone, shopId)
        }
        if (!response.isSuccess) {
            throw ApiExceptionMapper.toApiException(response)
        }

        return (response as ButtonsForMainAvocadoResponse).toButtonsForMain()
    }
}
