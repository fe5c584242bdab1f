// Stand-in for transition.TransitionListener = androidx.transition.Transition.TransitionListener (unserved), in the
// shape transition/ overrides it (R8 dropped the unused argument of pause and resume).
package transition;

public interface TransitionListener {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionPause();

    void onTransitionResume();
}
