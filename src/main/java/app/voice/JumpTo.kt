package app.voice

/**
 * Jumps straight to targetValue with no animation.
 */
suspend fun jumpTo(targetValue: Float, animatable: androidx.compose.animation.core.Animatable<Float, *>) {
    // Suspend function to run the animation
    animatable.snapTo(targetValue)
}
