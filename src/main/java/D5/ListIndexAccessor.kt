package D5

/** [app.report.ListIndexAccessor] (a lazy list's contentType function) under the minified package of the app's report classes. */
typealias ListIndexAccessor = app.report.ListIndexAccessor
