package app.component;

public abstract class ComposableSlots {
    /**
     * Each holder wraps one shared slot instance with a fixed integer key, so the keys must stay
     * unique and unchanged between builds.
     */
    public static final X.b_2 composableA = new X.b_2(-758752297, ComposableSlot.FIRST, false);
    public static final X.b_2 composableB = new X.b_2(-505829146, ComposableSlot.SECOND, false);
    public static final X.b_2 composableC = new X.b_2(-2092327306, ComposableSlot.THIRD, false);

    /** The activity's content: the theme around the root (slot SECOND, which shows {@link #content}). */
    public static final X.b_2 mainContent = composableB;

    /** The root that the theme shows (slot FIRST). */
    public static final X.b_2 content = composableA;
}
