/*
 * Facade: composeutil.NodeHashes is the R8 outline of the Layout body's compositeKeyHash update (b.b_2.s):
 * apply(hash, composer, hash, SetCompositeKeyHash) remembers the hash and applies it to the node.
 */
package composeutil

object NodeHashes {
    fun apply(hash: Int, composer: P.m_2, value: Int, setter: Function2<*, *, *>) = b.b_2.s(hash, composer, value, setter)
}
