/* Facade: C.d_2 is androidx.compose.foundation.shape.RoundedCornerShape (four corner sizes). */
@file:Suppress("ClassName")

package C

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
