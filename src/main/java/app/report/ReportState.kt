package app.report

/**
 * 报告页状态。The page tells its steps apart by the nested kinds; the states the pipeline sets are
 * the singletons and classes that extend them: [IdleState] (nothing started), `report.ExtractingState`,
 * [DoneState] (extraction done, facts in review), [ActiveState] (generating), [StoppedState]
 * (document or text report ready), [ErrorState] (a step failed, with its message).
 */
abstract class ReportState {
    abstract class Idle : ReportState()
    abstract class Extracting : ReportState()
    abstract class Reviewing : ReportState()
    abstract class Generating : ReportState()
    abstract class Done : ReportState()
    abstract class Error : ReportState() {
        abstract val message: String
    }
}
