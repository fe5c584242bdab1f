// Stand-in for the unidentified list source app.functions.MultiIterator (kind 5) walks: size() and get(index).
package app.collections

interface ListLike<T> {
    fun size(): Int
    fun get(index: Int): T
}
