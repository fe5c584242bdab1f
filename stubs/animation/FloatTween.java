// Facade: animation.FloatTween is androidx.compose.animation.core.FloatTweenSpec(duration, delay, easing), wrapped.
package animation;

import androidx.compose.animation.core.FloatTweenSpec;

public final class FloatTween {
    public final FloatTweenSpec spec;

    public FloatTween(int durationMillis, int delayMillis, Curve easing) {
        this.spec = new FloatTweenSpec(durationMillis, delayMillis, easing);
    }
}
