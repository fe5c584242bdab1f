// Facade: savedstate.BaseSavedState is androidx.customview.view.AbsSavedState (unserved); the platform's
// android.view.AbsSavedState has the same constructors and parcel layout, so this hands on to it.
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState extends android.view.AbsSavedState {
    protected BaseSavedState(Parcelable superState) {
        super(superState);
    }

    protected BaseSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
