// Stand-in for transition.TransitionAttachListener = androidx.transition.TransitionManager.MultiListener
// (unserved): on the scene root's next pre-draw it captures the end values and runs the pending transition,
// keeping it in the root's running list until it ends; a detach drops the pending run.
package transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public class TransitionAttachListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public Transition transition;
    public ViewGroup sceneRoot;

    private void removeListeners() {
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onPreDraw() {
        removeListeners();
        if (!TransitionHelper.pendingTransitions.remove(sceneRoot)) return true;
        ArrayList<Transition> running = (ArrayList<Transition>) TransitionHelper.getRunningTransitions().get(sceneRoot);
        if (running == null) {
            running = new ArrayList<>();
            TransitionHelper.getRunningTransitions().put(sceneRoot, running);
        }
        running.add(transition);
        final ArrayList<Transition> runningList = running;
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition ended) {
                runningList.remove(ended);
                ended.removeListener(this);
            }
        });
        transition.captureValues(sceneRoot, false);
        transition.runAnimators();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    /**
     * Unlike androidx, which also resumes the root's running transitions and clears captured
     * values on detach, this only drops the pending run.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
        TransitionHelper.pendingTransitions.remove(sceneRoot);
    }
}
