/*
 * Facade: s4.b_2 is Guava's Ints.IntArrayAsList (private in Guava), written (start, end, array): the
 * list Ints.asList gives over array[start until end]; q, r and s are its array, start and end.
 */
@file:Suppress("ClassName")

package s4

import com.google.common.primitives.Ints

class b_2(@JvmField val r: Int, @JvmField val s: Int, @JvmField val q: IntArray) : AbstractList<Int>(), RandomAccess {
    /**
     * The spread copies q, so later writes to q don't show here; Guava's list is a live, settable
     * view of the array.
     */
    private val list = Ints.asList(*q).subList(r, s)

    override val size: Int get() = list.size
    override fun get(index: Int): Int = list[index]
}
