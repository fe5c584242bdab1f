// Facade: app.collections.IndexedIterator(iterator) is kotlin.collections.IndexingIterator, which stdlib's public Iterator.withIndex() builds.
package app.collections

fun <T> IndexedIterator(iterator: Iterator<T>): Iterator<IndexedValue<T>> = iterator.withIndex()
