/*
 * Facade: i0.y_2 is androidx.compose.ui.graphics.Color (raw packed values): b is Black, c DarkGray, and
 * b(color, alpha) is copy(alpha = alpha).
 */
@file:Suppress("ClassName")

package i0

import androidx.compose.ui.graphics.Color

typealias y_2 = Color

val Color.Companion.b: Long get() = Black.value.toLong()

val Color.Companion.c: Long get() = DarkGray.value.toLong()

fun Color.Companion.b(color: Long, alpha: Float): Long = facade.color(color).copy(alpha = alpha).value.toLong()

/** Color(value) from the raw packed value the decompiled code keeps (the boxed form). */
fun y_2(raw: Long): Color = facade.color(raw)
