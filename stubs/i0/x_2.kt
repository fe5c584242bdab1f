/* Facade: i0.x_2 is androidx.compose.ui.graphics.Color.Companion as JoinScreen calls it: a() Black, b() White (raw). */
@file:Suppress("ClassName")

package i0

import androidx.compose.ui.graphics.Color

object x_2 {
    @JvmStatic fun a(): Long = Color.Black.value.toLong()
    @JvmStatic fun b(): Long = Color.White.value.toLong()
}
