/*
 * Final, member-less subclass of TransitionBase; it declares nothing beyond its supertype.
 */
package transition;

public final class TransitionSetImpl extends TransitionBase {
}
