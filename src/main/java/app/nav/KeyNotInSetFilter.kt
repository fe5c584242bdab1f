/*
 * Predicate that is true when a string key is absent from keySource's collection.
 */
package app.nav

import V2.c

class KeyNotInSetFilter(val keySource: V2.y_2, val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val key = o as String
        return !keySource.c().contains(key)
    }
}
