/*
 * Carries a loyalty redeem summary across Android Parcel boundaries. It holds a total, an optional
 * goods amount, an available amount, a sufficiency flag and a message. writeToParcel and
 * createFromParcel must handle fields in the same order: int, presence flag plus optional int,
 * int, flag int, string.
 */
package gb.cydatra.pro.domain.model.loyaltysystem

import android.os.Parcel
import android.os.Parcelable

data class PointsForRedeem(
    val totalBonuses: Int,
    val goodsForBonuses: Int?,
    val availableBonuses: Int,
    val isBonusesEnough: Boolean,
    val message:String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalBonuses)
        // Presence flag followed by the value for the nullable field
        if (goodsForBonuses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(goodsForBonuses)
        }
        dest.writeInt(availableBonuses)
        // The boolean is stored as 1 or 0 and read back as true for any nonzero value.
        dest.writeInt(if (isBonusesEnough) 1 else 0)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<PointsForRedeem> {
        override fun createFromParcel(parcel: Parcel): PointsForRedeem {
            // Arguments are evaluated in order, so each read consumes exactly what writeToParcel
            // wrote at that position; the null check on message holds because the field is
            // non-null when written.
            return PointsForRedeem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PointsForRedeem?> {
            return arrayOfNulls(size)
        }
    }
}
