/*
 * Carries a personal message's display fields; @Parcelize generates its Parcelable code for Bundle
 * passing.
 */
package gb.cydatra.pro.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalMessageUiModel(
    val reference: String,
    val contentUrl: String,
    val date: String?,
    val isUnread: Boolean,
    val title: String?,
) : Parcelable
