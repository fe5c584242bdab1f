// Stand-in for the captured array of stdlib's Array.withIndex() iterable (IndexingIterable { values.iterator() }), which app.functions.MultiIterable kind 1 reads.
package app.functions

class ArrayHolder(val values: Array<*>)
