/*
 * Facade: runtime.RecomposeScope is the restart scope ComposerImpl.endRestartGroup returns, as the decompiled
 * Java uses it: the caller sets updateBlock (a `(composer, changed)` restart lambda), and the library's scope
 * calls it with a composer facade when the group recomposes.
 */
@file:Suppress("UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.ScopeUpdateScope

class RecomposeScope(scope: ScopeUpdateScope) {
    @JvmField
    var updateBlock: Function2<*, *, *>? = null

    init {
        scope.updateScope { composer, changed ->
            val block = updateBlock ?: error("Invalid restart scope")
            (block as Function2<Any?, Any?, Any?>).invoke(P.facade(composer), changed)
        }
    }
}
