/*
 * Facade: x.h is androidx.compose.foundation.lazy.LazyListScope's compiled default bridge: J is
 * item$default(scope, key, contentType, content, mask), written (scope, key, content, mask) with the
 * content type defaulted; the content is a decompiled item body (X.b_2). An object: Kotlin can call a
 * member of a typealias of the interface only through a companion, which the interface lacks.
 */
@file:Suppress("ClassName")

package x

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object h {
    @JvmStatic
    fun J(scope: LazyListScope, key: Any?, content: Any, @Suppress("UNUSED_PARAMETER") mask: Int) =
        scope.item(key = key, content = P.composable<@Composable LazyItemScope.() -> Unit>(content))
}
