/* Facade: P1.d_2 is androidx.lifecycle.viewmodel.CreationExtras. */
@file:Suppress("ClassName")

package P1

typealias d_2 = androidx.lifecycle.viewmodel.CreationExtras
