/* Facade: i6.g_2 is kotlin.reflect.KProperty0, LazyLayout's item provider (a property reference). */
@file:Suppress("ClassName")

package i6

typealias g_2 = kotlin.reflect.KProperty0<*>
