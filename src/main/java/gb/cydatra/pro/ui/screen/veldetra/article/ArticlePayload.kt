/*
 * Parcels an article id followed by a UserReactions value written inline with no class name, so
 * createFromParcel must read UserReactions back through its own creator.
 */
package gb.cydatra.pro.ui.screen.veldetra.article

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import gb.cydatra.pro.domain.model.veldetra.UserReactions

data class ArticlePayload(
    val articleId: String,
    val userReactions: UserReactions,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articleId)
        userReactions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ArticlePayload> {
        override fun createFromParcel(parcel: Parcel): ArticlePayload {
            return ArticlePayload(
                articleId = parcel.readString()!!,
                userReactions = parcelableCreator<UserReactions>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ArticlePayload?> = arrayOfNulls(size)
    }
}
