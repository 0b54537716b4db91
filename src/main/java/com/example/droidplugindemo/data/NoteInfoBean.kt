/*
 * Parcelable note passed between screens. writeToParcel and createFromParcel must keep the same
 * field order: time, title, content, image list, then showTitle.
 */
package com.example.droidplugindemo.data

import android.os.Parcel
import android.os.Parcelable

/** A private note; time 0 means not saved yet. imgFile holds the note's picture paths. */
class NoteInfoBean(
    var time: Long = 0L,
    var title: String? = null,
    var content: String? = null,
    var imgFile: ArrayList<String> = ArrayList(),
    var showTitle: Boolean = false,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(time)
        dest.writeString(title)
        dest.writeString(content)
        // The list is written as a string list, which is why the read side uses
        // createStringArrayList.
        dest.writeStringList(imgFile)
        // showTitle travels as an int. 1 means true, and any other value reads back as false.
        dest.writeInt(if (showTitle) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NoteInfoBean> {
        override fun createFromParcel(p: Parcel) =
            NoteInfoBean(p.readLong(), p.readString(), p.readString(), p.createStringArrayList() ?: ArrayList(), p.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<NoteInfoBean>(size)
    }
}
