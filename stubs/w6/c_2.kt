/* Facade: w6.c_2 is kotlinx.coroutines.CoroutineScope (rememberCoroutineScope's scope). */
@file:Suppress("ClassName")

package w6

typealias c_2 = kotlinx.coroutines.CoroutineScope
