package com.q2.q2_mrdc_camera.models

import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * A captured side of the check (0 front, 1 back) in its image file, and whether the user confirmed
 * it on the confirmation screen.
 */
class CapturedCheckImage(
    val imageBytesFile: File,
    val checkSide: Int,
    var isUserConfirmed: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageBytesFile.path)
        parcel.writeInt(checkSide)
        parcel.writeInt(if (isUserConfirmed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CapturedCheckImage> {
        override fun createFromParcel(parcel: Parcel): CapturedCheckImage =
            CapturedCheckImage(File(parcel.readString()!!), parcel.readInt(), parcel.readInt() == 1)

        override fun newArray(size: Int): Array<CapturedCheckImage?> = arrayOfNulls(size)
    }
}
