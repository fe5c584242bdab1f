/*
 * Facade: P.G0_2 is the key adapter LazyListScope.items(items: List<T>, key = …) builds (LazyDsl):
 * index -> key(items[index]). The int is R8's lambda-group selector and picks nothing here.
 */
@file:Suppress("ClassName")

package P

class G0_2(
    private val key: (Any?) -> Any,
    @Suppress("unused") private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
