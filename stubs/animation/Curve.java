// Facade: animation.Curve is androidx.compose.animation.core.Easing as the decompiled Java types it.
package animation;

public interface Curve extends androidx.compose.animation.core.Easing {
}
