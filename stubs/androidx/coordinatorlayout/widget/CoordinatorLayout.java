// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (unserved): a ViewGroup; sidesheet/ reads only
// its edges.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

public class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }

    /**
     * Children are never placed here, unlike CoordinatorLayout, which lays each out by its
     * behavior.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
