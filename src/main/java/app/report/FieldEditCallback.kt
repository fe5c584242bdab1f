/*
 * Turns a three-argument edit handler into a one-argument value callback with fixed key and index;
 * a null fieldKey throws on invoke.
 */
package app.report

class FieldEditCallback(
    val onEdit: (String, Int, String) -> Unit,
    val fieldKey: String?,
    val index: Int,
) : Function1<String, Unit> {
    override fun invoke(newVal: String) {
        onEdit(fieldKey!!, index, newVal)
    }
}
