// Facade: app.animation.FloatSupplier is an animated compose State<Float>; get() is its value.
package app.animation

import androidx.compose.runtime.State

typealias FloatSupplier = State<*>

fun State<*>.get(): Any? = value
