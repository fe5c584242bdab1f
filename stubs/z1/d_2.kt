/*
 * Facade: z1.d_2 is androidx.core's EdgeEffectCompat.Api21Impl (androidx.core is not served); a is
 * EdgeEffect.onPull(deltaDistance, displacement), on the framework class.
 */
@file:Suppress("ClassName")

package z1

import android.widget.EdgeEffect

object d_2 {
    @JvmStatic
    fun a(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}
