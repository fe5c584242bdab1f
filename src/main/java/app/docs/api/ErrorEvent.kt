package app.docs.api

/** Error event from the SSE stream. */
public data class ErrorEvent(
    public val message: String,
) : ExtractEvent() {
    /**
     * Prints only the message under the short name Error.
     */
    override fun toString(): String = "Error(message=$message)"
}
