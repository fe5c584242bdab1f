/*
 * Facade core: the minified names of androidx.compose.runtime.Composer (P.m_2; Java: P.Composer,
 * runtime.Composer) and ComposerImpl (P.q_2; Java: P.ComposerImpl, runtime.ComposerImpl), handing on to
 * the library's Composer.
 *
 * Shapes. The library's Composer is sealed, so a facade wraps it: P.m_2 is an interface holding the
 * wrapped [m_2.composer]; P.q_2 extends it with the ComposerImpl members the decompiled code calls, as
 * default methods over that composer. The Java names are sub-interfaces, and one class (FacadeComposer)
 * implements them all, so `composer as P.q_2`, `((P.q_2) c).D()` and `(runtime.ComposerImpl) c` hold for
 * every wrapped composer. [facade] wraps where the library calls into decompiled code (X.b_2 content,
 * restart scopes, [composable] lambdas); [unwrap] unwraps where decompiled code calls the library.
 * v() (endRestartGroup) gives a [RestartScope]: the decompiled code sets its field `d` to the restart
 * lambda after the call, and the library's scope calls `d` with a facade when it recomposes.
 */
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package P

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer as LibraryComposer

/** Composer facade: the type of the `composer` parameter of every decompiled composable. */
interface m_2 {
    /** The library's composer this facade wraps. */
    val composer: LibraryComposer

    fun R() = composer.skipToGroupEnd()
}

/** ComposerImpl facade: the members the decompiled code calls after `composer as P.q_2`. */
interface q_2 : m_2 {
    fun B(): Boolean = composer.defaultsInvalid
    fun C(): Boolean = composer.inserting
    fun D(): Boolean = composer.skipping
    fun M(): Any? = composer.rememberedValue()
    val O: Boolean get() = composer.inserting
    val P_3: Int get() = composer.compoundKeyHash
    fun T() = composer.startDefaults()
    fun W(key: Int) = composer.startReplaceGroup(key)
    fun X(key: Int) = composer.startReplaceableGroup(key)
    fun Y(key: Int): q_2 = apply { composer.startRestartGroup(key) }
    fun a0() = composer.startReusableNode()
    fun e(value: Int): Boolean = composer.changed(value)
    fun g(value: Any?): Boolean = composer.changed(value)
    fun g0(value: Any?) = composer.updateRememberedValue(value)
    fun h(value: Boolean): Boolean = composer.changed(value)
    fun i(value: Any?): Boolean = composer.changedInstance(value)
    fun j0() = composer.useNode()
    fun <T> l(key: CompositionLocal<T>): T = composer.consume(key)
    fun <T> l(key: runtime.DynamicLocal<T>): T = composer.consume(key.local)
    fun <T> m(factory: () -> T) = composer.createNode(factory)
    fun n(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** ComposerImpl.end(isNode): q(false) closes a replace group, q(true) a node. */
    fun q(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
    fun r() = composer.endDefaults()
    fun s() = composer.endNode()
    fun t() = composer.endReplaceGroup()
    fun u() = composer.endReplaceableGroup()
    fun v(): RestartScope? = composer.endRestartGroup()?.let(::RestartScope)
    fun z(): CompositionLocalMap = composer.currentCompositionLocalMap
}

/** P.Composer: the name the Java lambdas give P.m_2. */
interface Composer : m_2

/** P.ComposerImpl: the name the Java lambdas give P.q_2. */
interface ComposerImpl : q_2

/**
 * facade() makes a new FacadeComposer for each bare composer it gets, and with no equals of its
 * own, two facades of one composer are never equal.
 */
private class FacadeComposer(override val composer: LibraryComposer) :
    ComposerImpl, Composer, runtime.ComposerImpl, runtime.Composer

/** The restart scope endRestartGroup returns; [d] is the lambda `(P.m_2, Int)` that recomposes the group. */
class RestartScope internal constructor(scope: ScopeUpdateScope) {
    @JvmField
    var d: Function2<*, *, *>? = null

    init {
        // Recomposing before d is set throws IllegalStateException ("Invalid restart scope").
        scope.updateScope { composer, changed ->
            val block = d ?: error("Invalid restart scope")
            (block as Function2<Any?, Any?, Any?>).invoke(facade(composer), changed)
        }
    }
}

/** Composer.Companion: `b` is the Empty marker a remembered slot holds before its first write. */
object l_2 {
    @JvmField
    val b: Any = LibraryComposer.Empty
}

/** The facade for [composer] (itself when it is one already). */
fun facade(composer: Any?): q_2 = composer as? q_2 ?: FacadeComposer(composer as LibraryComposer)

/** The library's composer behind [composer] (itself when it is not a facade). */
fun unwrap(composer: Any?): LibraryComposer = (composer as? m_2)?.composer ?: composer as LibraryComposer

/**
 * A decompiled composable lambda `(…, P.m_2, Int)` in the form the library calls, `(…, Composer, Int)`,
 * cast to the composable type [F] a library parameter declares; for an X.b_2, the library lambda it holds.
 */
fun <F> composable(block: Any): F = ((block as? X.b_2)?.lambda ?: FacadeLambda(block)) as F

/**
 * Calls [block] with the composer argument (the one before the trailing changed flags) wrapped. It has
 * the block's arity, so Kotlin's checked casts to a function type of that arity (`as (Composer, Int) -> Any?`
 * in ComposableLambdaImpl) accept it.
 */
internal class FacadeLambda(private val block: Any) : Lambda<Any?>(arityOf(block)),
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any?,
    (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(c: Any?, changed: Any?) =
        (block as Function2<Any?, Any?, Any?>).invoke(facade(c), changed)

    override fun invoke(p1: Any?, c: Any?, changed: Any?) =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, facade(c), changed)

    override fun invoke(p1: Any?, p2: Any?, c: Any?, changed: Any?) =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, facade(c), changed)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, c: Any?, changed: Any?) =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, facade(c), changed)

    override fun equals(other: Any?) = other is FacadeLambda && other.block == block
    override fun hashCode() = block.hashCode()
}

private val functionTypes = listOf(Function2::class.java, Function3::class.java, Function4::class.java, Function5::class.java)

private fun arityOf(block: Any): Int =
    (block as? FunctionBase<*>)?.arity ?: (functionTypes.indexOfFirst { it.isInstance(block) } + 2)
