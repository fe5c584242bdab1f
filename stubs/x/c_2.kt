/* Facade: x.c_2 is androidx.compose.foundation.lazy.LazyItemScope (receiver of item { } content). */
@file:Suppress("ClassName")

package x

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
