/*
 * Parcelable argument whose only string field has a default, so it needs no constructor arguments.
 */
package gb.cydatra.pro.ui.screen.scanbarcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanBarcodePayload(
    val idle: String = "",
) : Parcelable
