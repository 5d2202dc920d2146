/*
 * Parcelable contact details in which every field defaults to an empty string, so an instance can
 * be built with no arguments.
 */
package gb.cydatra.pro.ui.screen.auth.contact

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactPayload(
    val phone: String = "",
    val name: String = "",
    val inn: String = "",
) : Parcelable
