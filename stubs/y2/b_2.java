// Stand-in for y2.b_2, the unidentified library Parcelable of two strings that app/model/ParcelableRecord
// extends: it holds the strings and writes/reads them in order.
package y2;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class b_2 implements Parcelable {
    public final String first;
    public final String second;

    protected b_2(Parcel parcel) {
        this.first = parcel.readString();
        this.second = parcel.readString();
    }

    protected b_2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
