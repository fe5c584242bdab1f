/*
 * Starts a delayed transition on a laid-out FrameLayout root. A static list records roots already
 * handled, and the given or default transition is cloned. Transitions still running on that root
 * are paused, start values are captured, and an attach and pre-draw listener holding the clone and
 * root is registered. Running transitions are looked up per thread in a map held only weakly.
 */
package transition;

import android.widget.FrameLayout;

import collection.CompactMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionHelper {
   public static final TransitionSet DEFAULT_TRANSITION;
   public static final ThreadLocal runningTransitions;
   public static final ArrayList pendingTransitions;

   static {
      // The default set holds Fade(2), ChangeBounds and Fade(1), added in that order with
      // playTogether false.
      TransitionSet defaultTransition = new TransitionSet();
      defaultTransition.transitions = new ArrayList<>();
      defaultTransition.started = false;
      defaultTransition.changeFlags = 0;
      defaultTransition.playTogether = false;
      defaultTransition.addTransition(new Fade(2));
      defaultTransition.addTransition(new ChangeBounds());
      defaultTransition.addTransition(new Fade(1));
      DEFAULT_TRANSITION = defaultTransition;
      runningTransitions = new ThreadLocal<>();
      pendingTransitions = new ArrayList<>();
   }

   public static void beginDelayedTransition(FrameLayout sceneRoot, Transition transition) {
      // A root already in pendingTransitions, or not yet laid out, makes the call a no-op.
      if (!pendingTransitions.contains(sceneRoot) && sceneRoot.isLaidOut()) {
         pendingTransitions.add(sceneRoot);
         Transition chosen;
         if (transition == null) {
            chosen = DEFAULT_TRANSITION;
         } else {
            chosen = transition;
         }

         // All later steps use the result of clone(), not the passed or default instance.
         chosen = chosen.clone();
         ArrayList running = (ArrayList)getRunningTransitions().get(sceneRoot);
         // Each transition still running on this root is paused before new start values are
         // captured.
         if (running != null && running.size() > 0) {
            Iterator iterator = running.iterator();

            while (iterator.hasNext()) {
               ((Transition)iterator.next()).pause(sceneRoot);
            }
         }

         // Start values are captured now, before the caller changes the views.
         chosen.captureValues(sceneRoot, true);
         // A scene already tagged on the root is not supported.
         Object currentScene = sceneRoot.getTag(2131231163);
         if (currentScene == null) {
            sceneRoot.setTag(2131231163, null);
            TransitionAttachListener listener = new TransitionAttachListener();
            listener.transition = chosen;
            listener.sceneRoot = sceneRoot;
            // The same listener object watches both attach state and the next pre-draw.
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
         } else {
            throw new ClassCastException();
         }
      }
   }

   /**
    * The map sits behind a WeakReference in a ThreadLocal; when none exists or it has been
    * collected, a new empty map is created and stored for this thread.
    */
   public static CompactMap getRunningTransitions() {
      Reference reference = (WeakReference)runningTransitions.get();
      if (reference != null) {
         CompactMap existing = (CompactMap)reference.get();
         if (existing != null) {
            return existing;
         }
      }

      CompactMap created = new CompactMap(0);
      runningTransitions.set(new WeakReference(created));
      return created;
   }
}
