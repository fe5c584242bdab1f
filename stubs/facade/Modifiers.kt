/*
 * Helper for the Java facades: library modifiers whose JVM names carry a value-class suffix (Java can't
 * call them), here with raw values.
 */
@file:JvmName("Modifiers")

package facade

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, color(color), shape)
