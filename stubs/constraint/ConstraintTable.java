// Stand-in for ConstraintLayout's ConstraintSet (ConstraintLayout is not served here): copyFrom(layout) is
// clone(ConstraintLayout), keeping each child's id and a copy of its layout params.
package constraint;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTable {
    public final SparseArray<ViewGroup.LayoutParams> constraints = new SparseArray<>();

    public void copyFrom(ConstraintLayout layout) {
        constraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            int id = child.getId();
            if (id == View.NO_ID) {
                throw new RuntimeException("All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            // Width and height only; ConstraintSet.clone keeps every constraint.
            constraints.put(id, new ViewGroup.LayoutParams(child.getLayoutParams()));
        }
    }
}
