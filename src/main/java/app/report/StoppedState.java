/*
 * Singleton finished report state, shared through field a.
 */
package app.report;

public final class StoppedState extends ReportState.Done {
    public static final StoppedState a = new StoppedState();
}
