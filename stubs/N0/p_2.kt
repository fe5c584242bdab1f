/* Facade: N0.p_2 is androidx.compose.ui.text.font.FontWeight.Companion as JoinScreen calls it: a() read as Normal, b() as Bold. */
@file:Suppress("ClassName")

package N0

import androidx.compose.ui.text.font.FontWeight

object p_2 {
    @JvmStatic fun a(): FontWeight = FontWeight.Normal
    @JvmStatic fun b(): FontWeight = FontWeight.Bold
}
