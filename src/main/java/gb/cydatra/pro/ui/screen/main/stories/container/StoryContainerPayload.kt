/*
 * Carries a single story id across a Parcel: writeToParcel writes storyId as a string, and Creator
 * reads it back in the same order. The CREATOR field exposes that Creator under the name Android
 * looks up.
 */
package gb.cydatra.pro.ui.screen.main.stories.container

import android.os.Parcel
import android.os.Parcelable

data class StoryContainerPayload(
    val storyId: String,
) : Parcelable {
    class Creator : Parcelable.Creator<StoryContainerPayload> {
        override fun createFromParcel(parcel: Parcel): StoryContainerPayload =
            StoryContainerPayload(parcel.readString()!!)

        override fun newArray(size: Int): Array<StoryContainerPayload?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryContainerPayload> = Creator()
    }
}
