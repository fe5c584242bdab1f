/*
 * Singleton idle report state, shared through field a.
 */
package app.report;

public final class IdleState extends ReportState.Idle {
    public static final IdleState a = new IdleState();
}
