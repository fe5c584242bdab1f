/* Facade: M.v_2 is androidx.compose.material3.ButtonColors. */
@file:Suppress("ClassName")

package M

typealias v_2 = androidx.compose.material3.ButtonColors
