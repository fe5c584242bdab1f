// Stand-in for transition.ChangeBounds = androidx.transition.ChangeBounds (unserved).
package transition;

public class ChangeBounds extends Transition {
}
