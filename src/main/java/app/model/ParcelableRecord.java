/*
 * Parcelable record built from two strings; the base class b_2 reads the parcel and holds the two
 * values.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import y2.b_2;

public final class ParcelableRecord extends b_2 {

    /**
     * The Android framework looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new A2.a_2(22);

    public ParcelableRecord(Parcel parcel) {
        super(parcel);
    }

    public ParcelableRecord(String str, String str2) {
        super(str, str2);
    }
}
