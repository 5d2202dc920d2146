/*
 * Holds like and dislike flags; @Parcelize generates its Parcelable implementation.
 */
package gb.cydatra.pro.domain.model.veldetra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReactions(
    val isLiked: Boolean,
    val isDisliked: Boolean
) : Parcelable
