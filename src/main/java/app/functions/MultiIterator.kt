/*
 * Iterates arrays, list-like sources and counted sources through one shared index; kind selects
 * the type that instance is cast to. The primitive array kinds convert each element to its
 * unsigned counterpart and throw NoSuchElementException past the end. Kind 0 counts its index down
 * instead of up. The read-only remove always throws.
 */
package app.functions

import app.collections.ListLike
import app.counted.CountedSource
import app.serialization.SeriesArray
import app.serialization.names
import app.serialization.size
import java.util.NoSuchElementException

// Read-only iterator over several kinds of sources, selected by [kind].
open class MultiIterator(val kind: Int, val instance: Any) : Iterator<Any?> {

    /**
     * For kinds 1 to 7, holds the position of the next element; for kind 0, holds how many names
     * are still to be returned.
     */
    var index: Int = 0

    constructor(source: SeriesArray) : this(0, source) {
        // Starts at size so that hasNext stays true until every name has been returned.
        index = source.size
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> index > 0
        1 -> index < (instance as ByteArray).size
        2 -> index < (instance as IntArray).size
        3 -> index < (instance as LongArray).size
        4 -> index < (instance as ShortArray).size
        5 -> index < (instance as ListLike<*>).size()
        6 -> index < (instance as Array<*>).size
        else -> index < (instance as CountedSource).count()
    }

    override fun next(): Any? = when (kind) {
        // The post-decrement reads names in forward order: with size 3, index values 3, 2 and 1
        // yield names 0, 1 and 2, and then hasNext is false.
        0 -> (instance as SeriesArray).names[(instance as SeriesArray).size - index--]
        1 -> {
            // The bounds check comes before the increment, so a failed call leaves index
            // unchanged.
            if (index >= (instance as ByteArray).size) throw NoSuchElementException(index.toString())
            (instance as ByteArray)[index++].toUByte()
        }
        2 -> {
            if (index >= (instance as IntArray).size) throw NoSuchElementException(index.toString())
            (instance as IntArray)[index++].toUInt()
        }
        3 -> {
            if (index >= (instance as LongArray).size) throw NoSuchElementException(index.toString())
            (instance as LongArray)[index++].toULong()
        }
        4 -> {
            if (index >= (instance as ShortArray).size) throw NoSuchElementException(index.toString())
            (instance as ShortArray)[index++].toUShort()
        }
        5 -> {
            // Leaves the bounds check to hasNext, so it follows the source's current size.
            if (hasNext()) (instance as ListLike<*>).get(index++) else throw NoSuchElementException()
        }
        // On overflow the increment is undone before rethrowing, so index stays at the array size.
        6 -> try { (instance as Array<*>)[index++] } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
        else -> (instance as CountedSource).at(index++)
    }

    /**
     * Binds kind 6 for a plain object array, starting at index 0.
     */
    constructor(array: Array<Any?>) : this(6, array) {
    }

    fun remove(): Unit = throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
