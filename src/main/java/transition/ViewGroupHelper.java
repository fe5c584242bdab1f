/*
 * Static pass-throughs to ViewGroup.getChildDrawingOrder and ViewGroup.suppressLayout;
 * TransitionVisibilityListener uses the latter to toggle parent layout.
 */
package transition;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {
   public static int getChildDrawingOrder(ViewGroup group, int index) {
      return group.getChildDrawingOrder(index);
   }

   public static void suppressLayout(ViewGroup group, boolean suppress) {
      group.suppressLayout(suppress);
   }
}
