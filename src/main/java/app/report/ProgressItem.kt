/*
 * Holds one progress entry: a step name, a message and a numeric progress value.
 */
package app.report

data class ProgressItem(
    val step: String,
    val message: String,
    val progress: Double,
) {
}
