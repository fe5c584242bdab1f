/*
 * Bases toString and hashCode on the runtime class's simple name, so all instances of one subclass
 * share one hash.
 */
package app.functions

abstract class NamedObject {
    final override fun toString(): String {
        return this::class.simpleName!!
    }

    final override fun hashCode(): Int {
        return toString().hashCode()
    }
}
