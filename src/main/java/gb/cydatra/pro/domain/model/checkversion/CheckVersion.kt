/*
 * Carries the result of a version check (update needed, whether work may continue without it, a
 * message title and text, and whether to clear cached data) so Android can pass it between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must read and write the
 * fields in the same order: three booleans as ints and two strings.
 */
package gb.cydatra.pro.domain.model.checkversion

import android.os.Parcel
import android.os.Parcelable

/**
 * @param needUpdate - обновление доступно
 * @param canContinue - даже если не обновлён, продолжить работу возможно
 * @param title - заголовок сообщения
 * @param text - текст сообщения
 * @param clearCache - нужно ли очистить кэш данных
 */
data class CheckVersion(
    val needUpdate : Boolean,
    val canContinue : Boolean,
    val title : String,
    val text : String,
    val clearCache : Boolean,
) : Parcelable {
    companion object {
        /**
         * The getter builds a new instance on each access, with every flag false and both strings
         * empty.
         */
        val empty : CheckVersion
           get() = CheckVersion(false, false, "", "", false)

        @JvmField
        val CREATOR: Parcelable.Creator<CheckVersion> = object : Parcelable.Creator<CheckVersion> {
            override fun createFromParcel(parcel: Parcel): CheckVersion {
                // Reads back in the write order (needUpdate, canContinue, title, text,
                // clearCache), so any nonzero int becomes true.
                return CheckVersion(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CheckVersion?> {
                return arrayOfNulls(size)
            }
        }

        val testItem : CheckVersion
            get() = CheckVersion(true, true, "Доступна новая версия", "Чтобы пользоваться всеми возможностями приложения, установите новое обновление.", false)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as 1 or 0 because createFromParcel restores it with a nonzero
        // check.
        parcel.writeInt(if (needUpdate) 1 else 0)
        parcel.writeInt(if (canContinue) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeInt(if (clearCache) 1 else 0)
    }
}
