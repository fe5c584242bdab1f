package D5

/** [app.report.ReportContentLambda] (kind 2: an archive folder's header) under the minified package of the app's report classes. */
typealias ReportContentLambda = app.report.ReportContentLambda
