/*
 * Facade: z1.e_2 is androidx.core's EdgeEffectCompat.Api31Impl (androidx.core is not served): b
 * EdgeEffect.getDistance(), c onPullDistance(deltaDistance, displacement), on the framework class (API 31).
 */
@file:Suppress("ClassName")

package z1

import android.widget.EdgeEffect

object e_2 {
    @JvmStatic
    fun b(edgeEffect: EdgeEffect): Float = edgeEffect.distance

    /**
     * Errors propagate here; androidx.core catches them, calls onPull and returns 0.
     */
    @JvmStatic
    fun c(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        edgeEffect.onPullDistance(deltaDistance, displacement)
}
