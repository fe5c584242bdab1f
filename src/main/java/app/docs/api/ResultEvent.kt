package app.docs.api

/**
 * Result event from the SSE stream.
 *
 * @param templateId Template identifier.
 * @param tier Processing tier.
 * @param factsJson Facts as JSON.
 * @param fieldStats Field statistics.
 */
public data class ResultEvent(
    public val templateId: String,
    public val tier: String,
    public val factsJson: String,
    public val fieldStats: FieldStats,
) : ExtractEvent() {
    /**
     * Prints factsJson in full, so long fact payloads make long strings.
     */
    override fun toString(): String =
        "Result(templateId=$templateId, tier=$tier, factsJson=$factsJson, fieldStats=$fieldStats)"
}
