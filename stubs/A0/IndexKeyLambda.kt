/*
 * Facade: A0.IndexKeyLambda is the key adapter LazyListScope.items(items: List<T>, key = …) builds
 * (LazyDsl), index -> key(items[index]): the same adapter as P.G0_2, under a second name. Its key
 * functions (app.functions.LambdaFunction) are typed to give Any?; a lazy-list key is never null.
 */
@file:Suppress("FunctionName")

package A0

fun IndexKeyLambda(key: (Any?) -> Any?, kind: Int, items: List<*>): (Int) -> Any =
    P.G0_2({ key(it)!! }, kind, items)
