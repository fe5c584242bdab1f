package app.voice

/**
 * Animates to 0 rather than jumping there.
 */
suspend fun fadeOut(animatable: androidx.compose.animation.core.Animatable<Float, *>) {
    // Suspend function to animate back to zero
    animatable.animateTo(0f)
}
