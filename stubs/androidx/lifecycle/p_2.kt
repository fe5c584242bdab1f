/* Facade: androidx.lifecycle.p_2 is androidx.lifecycle.Lifecycle.State. */
@file:Suppress("ClassName")

package androidx.lifecycle

typealias p_2 = Lifecycle.State
