/*
 * Parcelable entry points into authentication; AuthFlowResolver sends Login and
 * RegisterShopFromSelect to Main, and the other two to notification settings when a shop is known.
 */
package gb.cydatra.pro.ui.screen.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AuthFlow : Parcelable {
    @Parcelize data object Login : AuthFlow()
    @Parcelize data object RegisterShopFromOnboarding : AuthFlow()
    @Parcelize data object RegisterShopFromSelect : AuthFlow()
    @Parcelize data object RegisterShopFromSettings : AuthFlow()
}
