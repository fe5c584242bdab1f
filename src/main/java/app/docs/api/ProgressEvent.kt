package app.docs.api

/**
 * Progress update from the SSE stream.
 *
 * @param step Current processing step.
 * @param message Progress message.
 * @param progress Progress value.
 * @param tier Optional tier label.
 */
public data class ProgressEvent(
    public val step: String,
    public val message: String,
    public val progress: Double,
    public val tier: String?,
) : ExtractEvent() {
    /**
     * Uses the short name Progress and includes tier even when it is null.
     */
    override fun toString(): String =
        "Progress(step=$step, message=$message, progress=$progress, tier=$tier)"
}
