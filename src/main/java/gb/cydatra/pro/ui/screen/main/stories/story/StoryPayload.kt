/*
 * Wraps one story id as a Parcelable: storyId is written as the only string, and createFromParcel
 * rebuilds it by reading that string back, throwing if the parcel yields null.
 */
package gb.cydatra.pro.ui.screen.main.stories.story

import android.os.Parcel
import android.os.Parcelable

data class StoryPayload(
    val storyId: String,
) : Parcelable {
    class Creator : Parcelable.Creator<StoryPayload> {
        override fun createFromParcel(parcel: Parcel): StoryPayload =
            StoryPayload(parcel.readString()!!)

        override fun newArray(size: Int): Array<StoryPayload?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryPayload> = Creator()
    }
}
