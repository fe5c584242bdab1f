// Stand-in for savedstate.SavedStateCreator, an R8-multiplexed Parcelable.ClassLoaderCreator (androidx.customview /
// Material saved states; unserved); selector 8 creates sidesheet.SideSheetSavedState.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("rawtypes")
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (kind == 8) return new sidesheet.SideSheetSavedState(parcel, loader);
        throw new IllegalStateException("unknown creator " + kind);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 8) return new sidesheet.SideSheetSavedState[size];
        throw new IllegalStateException("unknown creator " + kind);
    }
}
