/*
 * Parcelable argument carrying a required UiLabel in its screen field.
 */
package gb.cydatra.pro.ui.screen.selectshop

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import gb.cydatra.pro.utils.UiLabel

@Parcelize
data class SelectShopPayload(
    val screen: UiLabel
) : Parcelable
