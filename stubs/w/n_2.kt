/* Facade: w.n_2 is androidx.compose.foundation.layout.BoxKt; e is maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints); a Box(modifier). */
@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * Box in a drops changed, which Compose's own composable Box receives.
 */
object n_2 {
    /** Box(modifier), no content. */
    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, composer: P.m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        facade.composeContent(composer) { androidx.compose.foundation.layout.Box(modifier) }

    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
