package gb.cydatra.pro.ui.screen.garlalor

import android.os.Parcelable
import gb.cydatra.pro.utils.UiLabel
import kotlinx.parcelize.Parcelize

/**
 * Параметры: [screen] — экран, с которого пришел запрос в избранные бренды.
 */
@Parcelize
data class GarlaLorPayload(
    val screen: UiLabel,
) : Parcelable
