/*
 * Defines a closed set of application events: data objects for signals with no payload, and data
 * classes for events carrying an identifier, a count, a reaction state, a comment text or a
 * failure.
 */
package gb.cydatra.pro.domain.model

import gb.cydatra.pro.domain.model.veldetra.UserReactions

/**
 * Being sealed, exhaustive `when` expressions over AppEvent must handle each subtype, so adding a
 * subtype requires updating them.
 */
sealed class AppEvent {
    /**
     * As a data class, two FavoriteChange events with the same article compare equal.
     */
    data class FavoriteChange(
        val article: String
    ) : AppEvent()
    data class PersonalMessageRead(
        val messageId: String
    ) : AppEvent()

    data object AllFenmeNiaRead : AppEvent()

    data object GalleryShare : AppEvent()

    data object SearchClose : AppEvent()

    data object PriviVoFinishedEvent : AppEvent()

    data object OnboardingFinished : AppEvent()

    data object StoriesClosed : AppEvent()

    data object DetailedProductClose : AppEvent()

    data class RatingsOrderTypeEvent(
        val orderType: RatingsOrderType
    ) : AppEvent()

    /** The old goods screens' sort order was applied. */
    data object FilterChange : AppEvent()


    data class SurveyDeclineFailed(
        val throwable: Throwable
    ) : AppEvent()

    /**
     * Carries a whole UserReactions value together with the article it applies to.
     */
    data class VeldeTraReactionsChange(
        val articleId: String,
        val userReactions: UserReactions
    ) : AppEvent()
    data class VeldeTraCommentsAmountChange(
        val articleId: String,
        val commentsAmount: Int
    ) : AppEvent()
    data object OpenSearchFromParent : AppEvent()

    data object ShopListChanged : AppEvent()


    data class SaveBelviDorComment(
        val comment: String
    ) : AppEvent()

    data object BelviDorRequestCreated : AppEvent()
    data object RatingDeleted : AppEvent()

    data object BottomSheetClose : AppEvent()
    data object ReportClose : AppEvent()

    data object CartGoodsCountChange : AppEvent()
    data object CartSync : AppEvent()
}
