/*
 * Carries a story id and three flags between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: the id, then force, fromMain
 * and singleStory.
 */
package gb.cydatra.pro.ui.screen.stories

import android.os.Parcel
import android.os.Parcelable

data class StoriesPayload(
        val storyId: String,
        val force: Boolean = false,
        val fromMain: Boolean = false,
        val singleStory: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyId)
        // Each flag is stored as an int of 1 or 0, and createFromParcel treats any nonzero int as
        // true.
        dest.writeInt(if (force) 1 else 0)
        dest.writeInt(if (fromMain) 1 else 0)
        dest.writeInt(if (singleStory) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<StoriesPayload> {
        override fun createFromParcel(parcel: Parcel): StoriesPayload {
            return StoriesPayload(
                    storyId = parcel.readString()!!,
                    force = parcel.readInt() != 0,
                    fromMain = parcel.readInt() != 0,
                    singleStory = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoriesPayload?> {
            return arrayOfNulls(size)
        }
    }
}
