/*
 * One-shot effects for the personal-message screen: an error to show, or app-share info to hand to
 * the host.
 */
package ui.personalmessage

import app.mvi.UiEffect
import gb.cydatra.pro.domain.model.ShareAppInfo

sealed class PersonalMessageEvent : UiEffect() {

    data class ShowError(val throwable: Throwable) : PersonalMessageEvent()

    data class ShareApp(val shareAppInfo: ShareAppInfo) : PersonalMessageEvent()
}
