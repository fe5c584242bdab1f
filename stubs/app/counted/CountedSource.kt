// Stand-in for the unidentified indexed source app.functions.MultiIterator (default kind) walks: count() and at(index).
package app.counted

interface CountedSource {
    fun count(): Int
    fun at(index: Int): Any?
}
