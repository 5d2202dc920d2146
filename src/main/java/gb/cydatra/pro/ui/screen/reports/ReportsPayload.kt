/*
 * Parcelable argument holding one optional report code, null by default.
 */
package gb.cydatra.pro.ui.screen.reports

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportsPayload(
    val reportCodeToOpen: Int? = null,
) : Parcelable
