/*
 * Listener added to other transitions to drive a target transition; on end each callback removes
 * itself, so it reacts to one end per transition.
 */
package transition;

// Kind 0 runs the target's animators once the observed transition ends;
// kind 1 tracks the progress of the target set.
public final class TransitionAction extends TransitionListenerAdapter {
   public final int kind;
   public Transition target;

   public TransitionAction(Transition target) {
      this.kind = 0;
      this.target = target;
   }

   /**
    * target stays null here and must be set to a TransitionSet before any callback, since both
    * callbacks cast it.
    */
   public TransitionAction() {
      this.kind = 1;
   }

   @Override
   public void onTransitionStart(Transition transition) {
      switch (this.kind) {
         case 1: {
            TransitionSet set = (TransitionSet)this.target;
            // started keeps the set from starting again when more children start.
            if (!set.started) {
               set.start();
               set.started = true;
            }
         }
         default: {
         }
      }
   }

   @Override
   public final void onTransitionEnd(Transition transition) {
      switch (this.kind) {
         case 1: {
            TransitionSet set = (TransitionSet)this.target;
            // remaining counts unfinished children; e.g. 3 children ending in turn give 2, 1, 0,
            // and only 0 ends the set and clears started.
            int remaining = set.remaining - 1;
            set.remaining = remaining;
            if (remaining == 0) {
               set.started = false;
               set.end();
            }

            transition.removeListener(this);
            return;
         }
         default: {
            this.target.runAnimators();
            transition.removeListener(this);
         }
      }
   }
}
