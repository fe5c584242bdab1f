/*
 * Facade: app.collections names: CollectionHolder / MapHolder are kotlin.collections.AbstractCollection and
 * AbstractMap (their toString lambdas); packInts(x, y) packs two ints as IntOffset does (x in the high 32 bits).
 */
package app.collections

typealias CollectionHolder = kotlin.collections.AbstractCollection<*>
typealias MapHolder = kotlin.collections.AbstractMap<*, *>

fun packInts(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
