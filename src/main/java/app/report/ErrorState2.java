/*
 * Singleton report state that extends ReportState directly, held in field a.
 */
package app.report;

public final class ErrorState2 extends ReportState {
    public static final ErrorState2 a = new ErrorState2();
}
