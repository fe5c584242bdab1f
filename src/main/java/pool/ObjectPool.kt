/*
 * Keeps released instances in a fixed-size array used as a stack. release and releaseIfAbsent push
 * at index size, and acquire pops from index size - 1, nulling that slot so the pool keeps no
 * reference to handed-out objects. The occupied slots are items[0 until size]. The no-argument
 * constructor fixes capacity at 256, and the other takes it from the caller.
 */
package pool

open class ObjectPool {
    val kind: Int
    var size = 0
    val items: Array<Any?>

    /**
     * This constructor sets kind to 1 and the no-argument one sets it to 0; acquire switches on
     * that value, not on capacity.
     */
    constructor(capacity: Int) {
        kind = 1
        // Zero or negative capacity is rejected before the array exists.
        if (capacity <= 0) throw IllegalArgumentException("The max pool size must be > 0")

        items = arrayOfNulls<Any>(capacity)
    }

    constructor() {
        kind = 0
        items = arrayOfNulls<Any>(256)
    }

    open fun acquire(): Any? {
        return when (kind) {
            0 -> {
                if (size > 0) {
                    val index = size - 1
                    val value = items[index]
                    items[index] = null
                    size--
                    value
                } else {
                    null
                }
            }

            else -> {
                if (size > 0) {
                    // Pre-decrement turns size into the top index, so with size 3 this reads
                    // items[2] and leaves size at 2.
                    val value = items[--size]
                    items[size] = null
                    value
                } else {
                    null
                }
            }
        }
    }

    open fun release(instance: Poolable) {
        // When the array is full, the instance is dropped without any signal.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    open fun releaseIfAbsent(instance: Any): Boolean {
        var found = false
        var s = size
        var i = 0
        // The scan uses identity over occupied slots only, so an equal but distinct object is not
        // a duplicate.
        while (i < s) {
            if (items[i] === instance) {
                found = true
                break
            }
            i++
        }

        if (found) throw IllegalStateException("Already in the pool!")

        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }

        // This is reached only when the pool is full, and the instance is not stored.
        return false
    }
}
