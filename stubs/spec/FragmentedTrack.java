// Facade: spec.FragmentedTrack is androidx.compose.animation.core.VectorizedFloatAnimationSpec built from a float
// tween: valueAt is getValueFromNanos, altValueAt getVelocityFromNanos.
package spec;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import animation.FloatTween;
import animation.ValueVector;

public final class FragmentedTrack {
    private final VectorizedFloatAnimationSpec<AnimationVector> spec;

    public FragmentedTrack(FloatTween tween) {
        this.spec = new VectorizedFloatAnimationSpec<>(tween.spec);
    }

    public ValueVector valueAt(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        return new ValueVector(spec.getValueFromNanos(playTimeNanos, initialValue.value, targetValue.value, initialVelocity.value));
    }

    public ValueVector altValueAt(long playTimeNanos, ValueVector initialValue, ValueVector targetValue, ValueVector initialVelocity) {
        return new ValueVector(spec.getVelocityFromNanos(playTimeNanos, initialValue.value, targetValue.value, initialVelocity.value));
    }
}
