package app.voice

/**
 * Sets alpha to 0 at once, with no animation.
 */
suspend fun hideAtOnce(animatable: androidx.compose.animation.core.Animatable<Float, *>) {
    // Suspend function to reset alpha
    animatable.snapTo(0f)
}
