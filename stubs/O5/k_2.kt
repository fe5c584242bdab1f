/* Facade: O5.k_2 is kotlin.Pair (Kotlin users); q its first. */
@file:Suppress("ClassName")

package O5

typealias k_2 = Pair<*, *>

val Pair<*, *>.q: Any? get() = first
