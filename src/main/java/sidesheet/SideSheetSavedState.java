/*
 * Parcelable snapshot of a side sheet's state integer, written after the superclass state and read
 * back in the same order.
 */
package sidesheet;

import savedstate.BaseSavedState;

import savedstate.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends BaseSavedState {
   public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(8);
   public final int sheetState;

   public SideSheetSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // Must follow super(parcel, loader), which reads its part first, mirroring writeToParcel,
      // which writes this int last; changing either order breaks restoring.
      this.sheetState = parcel.readInt();
   }

   public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior behavior) {
      super(superState);
      // Keeps behavior.state as the saved state value.
      this.sheetState = behavior.state;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.sheetState);
   }
}
