// Stand-in for A2.a_2, an R8-multiplexed Parcelable.Creator (unidentified library); selector 22 creates
// app.model.ParcelableRecord from a parcel.
package A2;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 22) return new app.model.ParcelableRecord(parcel);
        throw new IllegalStateException("unknown creator " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 22) return new app.model.ParcelableRecord[size];
        throw new IllegalStateException("unknown creator " + kind);
    }
}
