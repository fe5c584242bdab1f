package app.voice

/**
 * Animates to visibleValue when state is true, otherwise to zero.
 */
suspend fun fadeTo(
    state: Boolean,
    animatable: androidx.compose.animation.core.Animatable<Float, *>,
    visibleValue: Float,
) {
    // Suspend function to handle conditional animation
    val target = if (state) visibleValue else 0f
    // When state is false this fades to 0 whatever visibleValue is.
    animatable.animateTo(target)
}
