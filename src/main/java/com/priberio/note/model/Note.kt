/*
 * Holds one note's data and converts it to and from an Android Parcel so it can be passed between
 * components. Gson serialized-name annotations map most fields to JSON keys. writeToParcel lays
 * the fields out in one fixed sequence, and the CREATOR companion reads them back in that same
 * sequence. Any field added, removed or reordered must change both sides together, or every later
 * read takes the wrong bytes.
 */
package com.priberio.note.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date
import java.util.UUID

/**
 * The default values are evaluated each time a Note is built without them. As a result, every new
 * note gets the current time in createdDateTime and a fresh random UUID string in noteId, unless
 * the caller passes these values in.
 */
@Keep
data class Note(
    @SerializedName("id")
    val id: Int = 0,
    val isEdit: Boolean = false,
    @SerializedName("title")
    val title: String = "Untitled",
    @SerializedName("passCode")
    val passCode: String? = null,
    @SerializedName("bgColor")
    val bgColor: String = "#FFFFFFFF",
    @SerializedName("category")
    val category: List<String> = emptyList(),
    val listItem: List<CheckList> = emptyList(),
    @SerializedName("image")
    val image: List<String> = emptyList(),
    @SerializedName("imageFromServer")
    val imageFromServer: List<String> = emptyList(),
    @SerializedName("audio")
    val audio: List<String> = emptyList(),
    @SerializedName("mess")
    val mess: String = "",
    @SerializedName("audioFromServer")
    val audioFromServer: List<String> = emptyList(),
    @SerializedName("alarm")
    val alarm: Date? = null,
    val repeatType: Int = 0,
    @SerializedName("cuongDate")
    val cuongDate: Date? = null,
    @SerializedName("createdDateTime")
    val createdDateTime: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("updateDateTime")
    val updateDateTime: Date? = null,
    val deleteDate: Date? = null,
    @SerializedName("noteType")
    val typeNote: String = "",
    @SerializedName("typeCellNote")
    val typeCellNote: String = "None",
    val widgetId: Int = 0,
    @SerializedName("isHoliday")
    val isHoliday: Boolean = false,
    @SerializedName("timeFilter")
    val timeFilter: String = "",
    @SerializedName("checkList")
    val checkList: List<CheckList> = emptyList(),
    @SerializedName("content")
    val content: String = "",
    @SerializedName("dateFilter")
    val dateFilter: String = "",
    @SerializedName("dateTime")
    val dateTime: String = "",
    @SerializedName("fontName")
    val fontName: String = "Nunito",
    @SerializedName("noteId")
    val noteId: String = UUID.randomUUID().toString(),
    @SerializedName("spacingLine")
    val spacingLine: Int = 5,
    @SerializedName("typeFont")
    val typeFont: Int = 0,
) : Parcelable {

    // Writes each field in constructor order. createFromParcel can then pass the values
    // positionally into the constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(passCode)
        parcel.writeString(bgColor)
        parcel.writeStringList(category)
        // Writes the list's length before its elements, so the reader knows how many records to
        // pull. For example, two items write 2, followed by two CheckList records written by
        // CheckList's own writeToParcel.
        parcel.writeInt(listItem.size)
        listItem.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeStringList(image)
        parcel.writeStringList(imageFromServer)
        parcel.writeStringList(audio)
        parcel.writeString(mess)
        parcel.writeStringList(audioFromServer)
        // Nullable Dates are written as Serializable, so a null alarm is carried through as null.
        parcel.writeSerializable(alarm)
        parcel.writeInt(repeatType)
        parcel.writeSerializable(cuongDate)
        parcel.writeLong(createdDateTime)
        parcel.writeSerializable(updateDateTime)
        parcel.writeSerializable(deleteDate)
        parcel.writeString(typeNote)
        parcel.writeString(typeCellNote)
        parcel.writeInt(widgetId)
        parcel.writeInt(if (isHoliday) 1 else 0)
        parcel.writeString(timeFilter)
        // Uses the same length-then-records layout as listItem.
        parcel.writeInt(checkList.size)
        checkList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(content)
        parcel.writeString(dateFilter)
        parcel.writeString(dateTime)
        parcel.writeString(fontName)
        parcel.writeString(noteId)
        parcel.writeInt(spacingLine)
        parcel.writeInt(typeFont)
    }

    // Returns 0 because no flags are set, meaning the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives Note the static CREATOR field that Android looks for when
    // it rebuilds a Parcelable.
    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            // Arguments are positional, so their order must match writeToParcel exactly. Strings
            // written from non-null fields are asserted non-null with !!, while passCode is read
            // as nullable.
            return Note(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.createStringArrayList() as MutableList<String>,
                mutableListOf<CheckList>().apply {
                    // Reads the count that writeToParcel wrote, then builds that many CheckList
                    // objects. A count of 0 yields an empty list.
                    repeat(parcel.readInt()) { add(CheckList.CREATOR.createFromParcel(parcel)) }
                },
                parcel.createStringArrayList() as MutableList<String>,
                parcel.createStringArrayList() as MutableList<String>,
                parcel.createStringArrayList() as MutableList<String>,
                parcel.readString()!!,
                parcel.createStringArrayList() as MutableList<String>,
                parcel.readSerializable() as Date?,
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                parcel.readLong(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                mutableListOf<CheckList>().apply {
                    // Mirrors the listItem read, here for checkList.
                    repeat(parcel.readInt()) { add(CheckList.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Gives the framework a typed array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }
}
