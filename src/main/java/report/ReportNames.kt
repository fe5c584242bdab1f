package report

import app.report.ReportState

/** The names the extraction-event handler (ReportFlowHandler 1) gives the report view model and its parts. */
typealias ReportViewModel = app.report.GeneratedReportViewModel

/**
 * An alias is the same type, not a subclass; it adds no behaviour.
 */
typealias ProgressState = app.report.ReportProgress

typealias FailedState = app.report.ErrorState

typealias FieldOrder = app.report.SortKeyComparator

/** Facts are being extracted. */
object ExtractingState : ReportState.Extracting()
