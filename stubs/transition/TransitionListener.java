// Stand-in for transition.TransitionListener = androidx.transition.Transition.TransitionListener (unserved), in the
// shape transition/ overrides it (R8 dropped the unused argument of pause and resume).
package transition;

public interface TransitionListener {
    void onTransitionStart(CardUpdateBlock transition);

    void onTransitionEnd(CardUpdateBlock transition);

    void onTransitionCancel(CardUpdateBlock transition);

    void onTransitionPause();

    void onTransitionResume();
}
