/*
 * Holds the user's like, dislike and share flags, mapped by Gson from Cyrillic keys.
 */
package gb.cydatra.pro.data.source.api.response.veldetra

import com.google.gson.annotations.SerializedName

data class UserReactions(
        @SerializedName("Лайк") val isLiked: Boolean?,
        @SerializedName("Дизлайк") val isDisliked: Boolean?,
        @SerializedName("Поделиться") val isShared: Boolean?
)
