/*
 * Singleton reviewing-phase report state, shared through field a.
 */
package app.report;

public final class DoneState extends ReportState.Reviewing {
    public static final DoneState a = new DoneState();
}
