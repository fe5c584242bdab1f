// Stand-in for transition.TransitionSet = androidx.transition.TransitionSet (unserved), with the fields
// transition/ sets and reads: its children, the started flag, the children still running, change flags and the
// ordering. A run runs every child; the set ends when its last child ends (transition/TransitionAction kind 1).
package transition;

import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    public ArrayList<Transition> transitions = new ArrayList<>();
    public boolean started;
    public int remaining;
    public int changeFlags;
    public boolean playTogether = true;

    public TransitionSet addTransition(Transition transition) {
        transitions.add(transition);
        return this;
    }

    @Override
    public void captureValues(ViewGroup sceneRoot, boolean start) {
        super.captureValues(sceneRoot, start);
        for (Transition child : transitions) child.captureValues(sceneRoot, start);
    }

    @Override
    public void runAnimators() {
        if (transitions.isEmpty()) {
            super.runAnimators();
            return;
        }
        remaining = transitions.size();
        TransitionAction tracker = new TransitionAction();
        tracker.target = this;
        // Children always start together, even when playTogether is false; androidx runs them one
        // after another then.
        for (Transition child : new ArrayList<>(transitions)) {
            child.addListener(tracker);
            child.runAnimators();
        }
    }

    @Override
    public TransitionSet clone() {
        TransitionSet copy = (TransitionSet) super.clone();
        copy.transitions = new ArrayList<>();
        for (Transition child : transitions) copy.transitions.add(child.clone());
        return copy;
    }
}
