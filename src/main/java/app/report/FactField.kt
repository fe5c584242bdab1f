/*
 * Holds one fact field with its value, confidence, evidence lines, type and edited flag.
 */
package app.report

data class FactField(
    @JvmField val key: String,
    val value: String,
    val confidence: Double,
    val evidence: List<String>,
    val fieldType: String,
    val isEdited: Boolean,
) {
}
