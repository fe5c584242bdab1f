// Facade: animation.ValueVector wraps androidx.compose.animation.core.AnimationVector for the decompiled Java.
package animation;

import androidx.compose.animation.core.AnimationVector;

public final class ValueVector {
    public final AnimationVector value;

    public ValueVector(AnimationVector value) {
        this.value = value;
    }
}
