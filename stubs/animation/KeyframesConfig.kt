/*
 * Facade: animation.KeyframesConfig is androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig
 * (of Float); duration is durationMillis and addFrame(value, time) is `value at time`.
 */
package animation

import androidx.compose.animation.core.KeyframesSpec

typealias KeyframesConfig = KeyframesSpec.KeyframesSpecConfig<Float>

var KeyframesSpec.KeyframesSpecConfig<Float>.duration: Int
    get() = durationMillis
    set(value) {
        durationMillis = value
    }

fun KeyframesSpec.KeyframesSpecConfig<Float>.addFrame(value: Float, timeMillis: Int) = value at timeMillis
