package app.report

/**
 * One progress step of extraction or generation.
 *
 * @param progress From 0 to 1.
 * @param stage The step name.
 * @param message The text shown to the user.
 */
data class ReportProgress(val progress: Double, val stage: String, val message: String)
