package com.priberio.note.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One line of a check-list note: its text and whether it is ticked. Stored inside Note as JSON and
 * written into Note's parcel as text then a 0/1 int.
 */
@Keep
data class CheckList(
    val textfield: String = "",
    val isSelected: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textfield)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckList> {
        override fun createFromParcel(parcel: Parcel): CheckList {
            // Reads in write order, text then the int; any nonzero int reads as ticked.
            return CheckList(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CheckList?> {
            return arrayOfNulls(size)
        }
    }
}
