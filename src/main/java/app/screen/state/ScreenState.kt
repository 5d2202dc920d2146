/*
 * Describes the current screen and its display status as immutable values. Each subclass fixes its
 * ScreenType in the superclass constructor and redeclares status, so copy can change it.
 * withStatus is the single way to get a variant with another status without knowing the concrete
 * subclass.
 */
package app.screen.state

import gb.cydatra.pro.domain.model.maininfo.MainInfoType
import gb.cydatra.pro.ui.screen.personalmessage.PersonalMessagePayload
import gb.cydatra.pro.ui.screen.settings.notificationsettings.NotificationSettingsPayload
import gb.cydatra.pro.ui.screen.survey.SurveyPayload

/**
 * status is open so data subclasses can redeclare it as a constructor property; screenType is
 * never a constructor parameter of any subclass.
 */
sealed class ScreenState(
    open val status: ScreenStatus,
    val screenType: ScreenType
) {

    data class NotificationSettingsScreen @JvmOverloads constructor(
        val payload: NotificationSettingsPayload? = null, override val status: ScreenStatus = ScreenStatus.SHOWN
    ) : ScreenState(status, ScreenType.NOTIFICATION_SETTINGS_SCREEN)

    data class SurveyScreen @JvmOverloads constructor(
        val payload: SurveyPayload? = null, override val status: ScreenStatus = ScreenStatus.SHOWN
    ) : ScreenState(status, ScreenType.SURVEY_SCREEN)

    /**
     * A singleton, so its status is always SHOWN.
     */
    data object OtherScreen : ScreenState(ScreenStatus.SHOWN, ScreenType.OTHER_SCREEN)
    data class SurveyAlert @JvmOverloads constructor(val payload: SurveyPayload? = null, override val status: ScreenStatus = ScreenStatus.SHOWN) :
        ScreenState(status, ScreenType.SURVEY_ALERT)


    data class PersonalMessageScreen @JvmOverloads constructor(
        val payload: PersonalMessagePayload? = null,
        override val status: ScreenStatus = ScreenStatus.SHOWN
    ) : ScreenState(status, ScreenType.PERSONAL_MESSAGE_SCREEN)


    data class InfoScreen(val type: MainInfoType? = null, override val status: ScreenStatus = ScreenStatus.SHOWN) :
        ScreenState(status, ScreenType.INFO_SCREEN)


    // утилиты

    fun withStatus(status: ScreenStatus): ScreenState {
        /**
         * The when has no else branch, so a new subclass won't compile until it is handled here.
         * OtherScreen returns itself, so withStatus(LOADING) still reports SHOWN.
         */
        return when (this) {
            is NotificationSettingsScreen -> copy(status = status)
            is OtherScreen -> this
            is SurveyAlert -> copy(status = status)
            is SurveyScreen -> copy(status = status)
            is PersonalMessageScreen -> copy(status = status)
            is InfoScreen -> copy(status = status)
        }
    }



    enum class ScreenType {
        NOTIFICATION_SETTINGS_SCREEN,
        SURVEY_SCREEN,
        OTHER_SCREEN,
        SURVEY_ALERT,
        PERSONAL_MESSAGE_SCREEN,
        INFO_SCREEN,
    }

    enum class ScreenStatus {
        LOADING,
        CHECKING,
        READY,
        SHOWN,
        SUPPRESSED
    }

    companion object {
        /**
         * Lists every ScreenType once in declaration order, but by hand, so a new type must be
         * added here too.
         */
        val screens: List<ScreenType> = listOf(
            ScreenType.NOTIFICATION_SETTINGS_SCREEN,
            ScreenType.SURVEY_SCREEN,
            ScreenType.OTHER_SCREEN,

            ScreenType.SURVEY_ALERT,
            ScreenType.PERSONAL_MESSAGE_SCREEN,
            ScreenType.INFO_SCREEN,
        )
    }

}
