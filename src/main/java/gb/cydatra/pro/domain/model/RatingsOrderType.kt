/*
 * Holds one named sort order: the field to sort by and the direction to sort in.
 */
package gb.cydatra.pro.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RatingsOrderType(
    val name: String,
    val field: String,
    val direction: String,
) : Parcelable
