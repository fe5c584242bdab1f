package app.report

data class ErrorState(
    val message: String,
) : ReportState() {
    /**
     * Gives a fixed text form that shows only the message.
     */
    override fun toString(): String = "Error(message=" + message + ")"
}
