/*
 * Singleton generating-phase state; other code tests for it with instanceof.
 */
package app.report;

public final class ActiveState extends ReportState.Generating {
    public static final ActiveState a = new ActiveState();
}
