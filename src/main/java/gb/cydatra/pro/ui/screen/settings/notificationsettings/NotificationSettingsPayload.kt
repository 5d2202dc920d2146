/*
 * Parcelable argument with a required shop id and name, plus an optional AuthFlow that defaults to
 * null.
 */
package gb.cydatra.pro.ui.screen.settings.notificationsettings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import gb.cydatra.pro.ui.screen.auth.AuthFlow

@Parcelize
data class NotificationSettingsPayload(
    val shopId: String,
    val shopName: String,
    val authFlow: AuthFlow? = null,
) : Parcelable
