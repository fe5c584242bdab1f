/*
 * Applies a target visibility to a view when its animator ends, unless the animator was cancelled,
 * and suppresses layout of the view's parent while the animation runs. setSuppressed only calls
 * into the parent when the requested state differs from the stored one. Transition pause restores
 * the target visibility and layout, resume forces the view visible and suppresses layout again,
 * and transition end detaches the listener.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionVisibilityListener extends AnimatorListenerAdapter implements TransitionListener {
   public boolean canceled = false;
   public final boolean suppressable;
   public boolean suppressed;
   public final View view;
   public final ViewGroup parent;
   public final int visibility;

   public TransitionVisibilityListener(View view, int visibility) {
      this.view = view;
      this.visibility = visibility;
      // The parent is captured once here; a later reparenting of the view is not followed.
      this.parent = (ViewGroup)view.getParent();
      this.suppressable = true;
      // Layout of the parent is suppressed as soon as the listener is built.
      this.setSuppressed(true);
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Cancelling only skips applying visibility; the end callbacks still lift the layout
      // suppression.
      this.canceled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Example: visibility GONE is applied at the end of an uncancelled run, and the parent is
      // invalidated to redraw.
      if (!this.canceled) {
         this.view.setTransitionVisibility(this.visibility);
         ViewGroup parentGroup = this.parent;
         if (parentGroup != null) {
            parentGroup.invalidate();
         }
      }

      this.setSuppressed(false);
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }

   @Override
   public final void onTransitionCancel(Transition transition) {
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      // Detaching here keeps the listener from reacting to later runs of the same transition.
      transition.removeListener(this);
   }

   @Override
   public final void onTransitionPause() {
      this.setSuppressed(false);
      if (!this.canceled) {
         this.view.setTransitionVisibility(this.visibility);
      }
   }

   @Override
   public final void onTransitionResume() {
      this.setSuppressed(true);
      if (!this.canceled) {
         // Keeps the view shown while the transition plays.
         this.view.setTransitionVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onTransitionStart(Transition transition) {
   }

   /**
    * Without a parent nothing changes, and suppressed stays false.
    */
   public final void setSuppressed(boolean suppress) {
      if (this.suppressable) {
         if (this.suppressed != suppress) {
            ViewGroup parentGroup = this.parent;
            if (parentGroup != null) {
               this.suppressed = suppress;
               ViewGroupHelper.suppressLayout(parentGroup, suppress);
            }
         }
      }
   }

   @Override
   public final void onAnimationStart(Animator animator, boolean isReverse) {
      // A reverse start makes the view visible again, since the reverse run animates it back into
      // view.
      if (isReverse) {
         this.view.setTransitionVisibility(View.VISIBLE);
         ViewGroup parentGroup = this.parent;
         if (parentGroup != null) {
            parentGroup.invalidate();
         }
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator, boolean isReverse) {
      // Only a forward end applies the target visibility and lifts suppression; a reverse end
      // leaves both unchanged.
      if (!isReverse) {
         if (!this.canceled) {
               this.view.setTransitionVisibility(this.visibility);
            ViewGroup parentGroup = this.parent;
            if (parentGroup != null) {
               parentGroup.invalidate();
            }
         }

         this.setSuppressed(false);
      }
   }
}
