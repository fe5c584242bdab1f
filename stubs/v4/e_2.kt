/*
 * Stand-in: v4.e_2 is tink's KeyTypeManager (the AES-SIV key manager, R8-merged selector 8): the key class
 * and the primitive factories it was built with.
 */
@file:Suppress("ClassName")

package v4

class e_2(val keyClass: Class<*>, val factories: Array<C4.c_2>, val selector: Int)
