// Stand-in for app.voicenote.ui.SheetEdgeDelegate = com.google.android.material.sidesheet.SheetDelegate (Material
// Components, unserved): the edge-specific geometry a side sheet asks of its left or right delegate.
package app.voicenote.ui;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SheetEdgeDelegate {
    public abstract float calculateSlideOffset(int offset);

    public abstract boolean isSwipeFast(float velocityX, float velocityY);

    public abstract boolean isSwipeDirection(float velocity);

    public abstract int getHiddenOffset();

    public abstract int getLayoutEdge(CoordinatorLayout layout);

    public abstract int getMarginEdge(MarginLayoutParams params);

    public abstract int getMaxOffset();

    public abstract int getMinOffset();

    public abstract int getSavedOffset();

    public abstract int getSwipeDirection();

    public abstract int getViewOffset(View view);

    public abstract boolean shouldHide(View view);

    public abstract boolean shouldHideOnRelease(View view, float velocity);

    public abstract void updateMargin(MarginLayoutParams params, int position, int margin);
}
