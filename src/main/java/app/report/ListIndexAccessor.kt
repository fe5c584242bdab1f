package app.report

/**
 * The contentType function of a lazy list's items (index -> content type of items[index]). No list
 * gives its items a content type, so every index has the default type null; [kind] only tells the
 * lists apart.
 */
class ListIndexAccessor(
    val kind: Int,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
