/*
 * Facade: P.d_2, an R8 merge of androidx.compose.runtime's top-level helpers (survey/minified.md): G
 * currentCompositeKeyHash, L/M mutableStateOf (with a policy / the default one), P rememberUpdatedState,
 * T Updater.set (written (composer, setter, value)), f LaunchedEffect (written (composer, block, key)), z
 * createCompositionCoroutineScope (the body of rememberCoroutineScope), X updateChangedFlags (restart lambdas),
 * a CompositionLocalProvider(value, content).
 */
@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package P

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.updateChangedFlags
import facade.composeContent
import facade.composeValue
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object d_2 {
    /** CompositionLocalProvider(value) { content }. */
    @JvmStatic
    fun a(value: androidx.compose.runtime.ProvidedValue<*>, content: X.b_2, composer: m_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composeContent(composer) { androidx.compose.runtime.CompositionLocalProvider(value, content = content) }

    @JvmStatic
    fun G(composer: m_2): Int = composer.composer.compoundKeyHash

    @JvmStatic
    fun L(value: Any?, policy: SnapshotMutationPolicy<*>): f0_2<Any?> =
        facadeState(mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>))

    @JvmStatic
    fun <T> M(value: T): f0_2<T> = facadeState(mutableStateOf(value))

    @JvmStatic
    fun <T> P(value: T, composer: m_2): f0_2<T> = facadeState(composeValue(composer) { rememberUpdatedState(value) })

    /** Updater.set: the node gets [value] through [setter] when it is new or differs from the remembered one. */
    @JvmStatic
    fun T(composer: m_2, setter: Function2<*, *, *>, value: Any?) {
        val library = composer.composer
        if (library.inserting || library.rememberedValue() != value) {
            library.updateRememberedValue(value)
            library.apply(value, setter as Function2<Any?, Any?, Unit>)
        }
    }

    @JvmStatic
    fun f(composer: m_2, block: Function2<*, *, *>, key: Any?) {
        val effect = block as suspend CoroutineScope.() -> Unit
        composeContent(composer) { LaunchedEffect(key, effect) }
    }

    @JvmStatic
    fun z(composer: m_2): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer.composer)

    @JvmStatic
    fun X(flags: Int): Int = updateChangedFlags(flags)

    /** U: snapshotFlow(block). */
    @JvmStatic
    fun <T> U(block: () -> T): Flow<T> = snapshotFlow(block)
}
