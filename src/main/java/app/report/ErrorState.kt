/*
 * Report error state that carries a message and prints itself as Error(message=...).
 */
package app.report

data class ErrorState(
    override val message: String,
) : ReportState.Error() {
    override fun toString(): String = "Error(message=" + message + ")"
}
