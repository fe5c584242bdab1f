/*
 * Stand-in for app.result.IntentSenderRequest = androidx.activity.result.IntentSenderRequest (androidx.activity,
 * unserved): the IntentSender to launch with its fill-in intent and flags, a Parcelable put in the launch intent.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/**
 * Has no CREATOR, unlike the library class, so it cannot be read back from a parcel.
 */
class IntentSenderRequest(
    val intentSender: IntentSender,
    val fillInIntent: Intent? = null,
    val flagsMask: Int = 0,
    val flagsValues: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }
}
