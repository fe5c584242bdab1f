/*
 * Side-sheet geometry for one edge: every method switches on edge, with 0 using left-side values
 * and any other value using right-side values. Each result is computed on the spot from the
 * behavior's parentWidth, childWidth, innerMargin, parentInnerEdge and hideFriction, so it follows
 * layout changes without any cached state. The min, max, hidden and saved offsets feed the slide
 * fraction and the hide decisions, and updateMargin turns a position back into a margin.
 */
package sidesheet;

import app.voicenote.ui.SheetEdgeDelegate;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetEdgeCallback extends SheetEdgeDelegate {
   /**
    * 0 selects left-edge math; every other value selects right-edge math.
    */
   public final int edge;
   public final SideSheetBehavior behavior;

   public SideSheetEdgeCallback(SideSheetBehavior behavior, int edge) {
      this.edge = edge;
      this.behavior = behavior;
   }

   @Override
   public final float calculateSlideOffset(int offset) {
      switch(this.edge) {
      case 0:
         // Example: childWidth 300, innerMargin 0 and parentInnerEdge 0 give min -300 and max 0,
         // so offset -150 gives 150 / 300 = 0.5.
         float minOffset = (float)this.getMinOffset();
         return ((float)offset - minOffset) / ((float)this.getMaxOffset() - minOffset);
      default:
         float edgePosition = (float)this.behavior.parentWidth;
         // Example: behavior.parentWidth 1080, max 780, offset 930 gives 150 / 300 = 0.5.
         return (edgePosition - (float)offset) / (edgePosition - (float)this.getMaxOffset());
      }
   }

   @Override
   public final boolean isSwipeFast(float velocityX, float velocityY) {
      switch(this.edge) {
      case 0:
         // Both edges use the same test: horizontal speed must beat vertical and exceed 500, e.g.
         // vx -600, vy 200 is fast.
         return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
      default:
         return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500;
      }
   }

   @Override
   public final boolean isSwipeDirection(float velocity) {
      switch(this.edge) {
      case 0:
         // The left edge counts positive velocity, the right edge negative velocity.
         return velocity > 0.0F;
      default:
         boolean towardsEdge;
         if (velocity < 0.0F) {
            towardsEdge = true;
         } else {
            towardsEdge = false;
         }

         return towardsEdge;
      }
   }

   @Override
   public final int getHiddenOffset() {
      switch(this.edge) {
      case 0:
         // On the left, a fully hidden sheet starts one child width before zero.
         return -this.behavior.childWidth;
      default:
         return this.getMaxOffset();
      }
   }

   @Override
   public final int getLayoutEdge(CoordinatorLayout layout) {
      switch(this.edge) {
      case 0:
         return layout.getLeft();
      default:
         return layout.getRight();
      }
   }

   @Override
   public final int getMarginEdge(MarginLayoutParams params) {
      switch(this.edge) {
      case 0:
         return params.leftMargin;
      default:
         return params.rightMargin;
      }
   }

   @Override
   public final int getMaxOffset() {
      switch(this.edge) {
      case 0:
         SideSheetBehavior leftBehavior = this.behavior;
         // Both results are clamped at 0. Example right: parentWidth 1080, childWidth 300 and
         // innerMargin 0 give 780; a child wider than the parent gives 0.
         return Math.max(0, leftBehavior.parentInnerEdge + leftBehavior.innerMargin);
      default:
         SideSheetBehavior rightBehavior = this.behavior;
         return Math.max(0, rightBehavior.parentWidth - rightBehavior.childWidth - rightBehavior.innerMargin);
      }
   }

   @Override
   public final int getMinOffset() {
      switch(this.edge) {
      case 0:
         SideSheetBehavior leftBehavior = this.behavior;
         // Example: childWidth 300 and innerMargin 16 give -316.
         return -leftBehavior.childWidth - leftBehavior.innerMargin;
      default:
         return this.behavior.parentWidth;
      }
   }

   @Override
   public final int getSavedOffset() {
      switch(this.edge) {
      case 0:
         return this.behavior.innerMargin;
      default:
         return this.behavior.parentWidth;
      }
   }

   @Override
   public final int getSwipeDirection() {
      switch(this.edge) {
      case 0:
         // 1 for the left edge and 0 for the right; the values are only passed on.
         return 1;
      default:
         return 0;
      }
   }

   @Override
   public final int getViewOffset(View view) {
      switch(this.edge) {
      case 0:
         // Left edge adds behavior.innerMargin to the view's right side; right edge subtracts it from the
         // left side.
         return view.getRight() + this.behavior.innerMargin;
      default:
         return view.getLeft() - this.behavior.innerMargin;
      }
   }

   @Override
   public final boolean shouldHide(View view) {
      switch(this.edge) {
      case 0:
         boolean pastLeftMiddle;
         // Example: max 0 and min -300 give 150, so a view whose right side is at 100 is hidden.
         if (view.getRight() < (this.getMaxOffset() - this.getMinOffset()) / 2) {
            pastLeftMiddle = true;
         } else {
            pastLeftMiddle = false;
         }

         return pastLeftMiddle;
      default:
         int left = view.getLeft();
         int edgePosition = this.behavior.parentWidth;
         boolean pastRightMiddle;
         // Example: with max 780 and behavior.parentWidth 1080, hides when left exceeds 930.
         if (left > (this.getMaxOffset() + edgePosition) / 2) {
            pastRightMiddle = true;
         } else {
            pastRightMiddle = false;
         }

         return pastRightMiddle;
      }
   }

   @Override
   public final boolean shouldHideOnRelease(View view, float velocity) {
      boolean hideRight = false;
      boolean hideLeft = false;
      switch(this.edge) {
      case 0:
         float left = (float)view.getLeft();
         SideSheetBehavior leftBehavior = this.behavior;
         // The projected left position is position plus velocity times hideFriction, e.g. 0 + 0 *
         // f = 0, which does not hide; any absolute value above 0.5 hides.
         left = Math.abs(left + velocity * leftBehavior.hideFriction);
         if (left > 0.5F) {
            hideLeft = true;
         }

         return hideLeft;
      default:
         float right = (float)view.getRight();
         SideSheetBehavior rightBehavior = this.behavior;
         // Same projection as the left edge, but taken from the view's right side.
         float projected = Math.abs(right + velocity * rightBehavior.hideFriction);
         boolean result = hideRight;
         if (projected > 0.5F) {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final void updateMargin(MarginLayoutParams params, int position, int margin) {
      switch(this.edge) {
      case 0:
         // The left margin is set to the given margin only while position is within parentWidth.
         if (position <= this.behavior.parentWidth) {
            params.leftMargin = margin;
         }
         break;
      default:
         int edgePosition = this.behavior.parentWidth;
         // Right margin is the distance from behavior.parentWidth, e.g. 1080 - 900 = 180; positions past
         // behavior.parentWidth leave it unchanged.
         if (position <= edgePosition) {
            params.rightMargin = edgePosition - position;
         }
      }
   }
}
