// Stand-in for transition.TransitionListenerAdapter = androidx.transition.TransitionListenerAdapter (unserved): a
// TransitionListener whose callbacks do nothing unless overridden.
package transition;

public abstract class TransitionListenerAdapter implements TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause() {
    }

    @Override
    public void onTransitionResume() {
    }
}
