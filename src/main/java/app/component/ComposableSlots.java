package app.component;

/**
 * Each holder wraps one shared slot instance with a fixed integer key, so the keys must stay
 * unique and unchanged between builds.
 */
public abstract class ComposableSlots {
    /** The root that the theme shows (slot FIRST). */
    public static final X.b_2 content = new X.b_2(-758752297, ComposableSlot.FIRST, false);

    /** The activity's content: the theme around the root (slot SECOND, which shows {@link #content}). */
    public static final X.b_2 mainContent = new X.b_2(-505829146, ComposableSlot.SECOND, false);

    /** The launch screen on its own (slot THIRD). */
    public static final X.b_2 launchContent = new X.b_2(-2092327306, ComposableSlot.THIRD, false);
}
