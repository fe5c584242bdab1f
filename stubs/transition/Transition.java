// Stand-in for transition.Transition = androidx.transition.Transition (unserved) with the members
// transition/ calls. It captures start and end TransitionValues of the scene's views; having no animators, a run
// (runAnimators) starts and ends at once, telling its listeners.
package transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class Transition implements Cloneable {
    public ArrayList<TransitionListener> listeners = new ArrayList<>();
    public HashMap<View, TransitionValues> startValues = new HashMap<>();
    public HashMap<View, TransitionValues> endValues = new HashMap<>();

    public Transition addListener(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Records a TransitionValues for the root and every descendant, as start or end values. */
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        HashMap<View, TransitionValues> target = start ? startValues : endValues;
        target.clear();
        capture(sceneRoot, target);
    }

    private static void capture(View view, HashMap<View, TransitionValues> target) {
        TransitionValues values = new TransitionValues(view);
        values.values.put("android:visibility:visibility", view.getVisibility());
        target.put(view, values);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) capture(group.getChildAt(i), target);
        }
    }

    public void pause(View sceneRoot) {
        for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionPause();
    }

    public void start() {
        for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionStart(this);
    }

    public void end() {
        for (TransitionListener listener : new ArrayList<>(listeners)) listener.onTransitionEnd(this);
    }

    public void runAnimators() {
        start();
        end();
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.listeners = new ArrayList<>();
            copy.startValues = new HashMap<>();
            copy.endValues = new HashMap<>();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
