/*
 * Stand-in: C4.c_2 is tink's PrimitiveFactory (R8-merged selector 11): the primitive class a key manager
 * makes.
 */
@file:Suppress("ClassName")

package C4

class c_2(val selector: Int, val primitiveClass: Class<*>)
