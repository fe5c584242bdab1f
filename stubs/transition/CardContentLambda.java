// Stand-in for transition.CardContentLambda = androidx.transition.TransitionListenerAdapter (unserved): a
// TransitionListener whose callbacks do nothing unless overridden.
package transition;

public abstract class CardContentLambda implements TransitionListener {
    @Override
    public void onTransitionStart(CardUpdateBlock transition) {
    }

    @Override
    public void onTransitionEnd(CardUpdateBlock transition) {
    }

    @Override
    public void onTransitionCancel(CardUpdateBlock transition) {
    }

    @Override
    public void onTransitionPause() {
    }

    @Override
    public void onTransitionResume() {
    }
}
