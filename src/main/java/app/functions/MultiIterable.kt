/*
 * Returns a fresh iterator for each kind over the captured source: a walk over a SeriesArray's
 * names, an indexed iterator over a holder's values, or a counter iterator.
 */
package app.functions

import app.collections.IndexedIterator
import app.serialization.SeriesArray
import app.text.CounterIterator
import app.text.CounterSource

class MultiIterable(val kind: Int, val instance: Any) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> MultiIterator(instance as SeriesArray)
        1 -> IndexedIterator((instance as ArrayHolder).values.iterator())
        else -> CounterIterator(instance as CounterSource)
    }
}
