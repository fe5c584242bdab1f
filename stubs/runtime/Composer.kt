/*
 * Facade: runtime.Composer and runtime.ComposerImpl, the names app/theme's Java files give the composer
 * facades P.m_2 and P.q_2 (stubs/P/Composer.kt); every wrapped composer is both. ComposerImpl also has
 * the ComposerImpl members app/core/ItemListKt calls by their library names (compositeKeyHash and inserting
 * as getters; currentLocals wraps the CompositionLocalMap; endRestartGroup gives a runtime.RecomposeScope).
 */
package runtime

interface Composer : P.m_2

interface ComposerImpl : P.q_2 {
    fun startRestartGroup(key: Int): ComposerImpl = apply { composer.startRestartGroup(key) }
    fun changed(value: Any?): Boolean = composer.changed(value)
    fun changedInstance(value: Any?): Boolean = composer.changedInstance(value)
    fun skipping(): Boolean = composer.skipping
    fun skipToGroupEnd() = composer.skipToGroupEnd()
    val compositeKeyHash: Int get() = P_3
    val inserting: Boolean get() = composer.inserting
    fun currentLocals(): CompositionContext = CompositionContext(composer.currentCompositionLocalMap)
    fun startNode() = composer.startNode()
    fun createNode(factory: node.NodeFactory) = composer.createNode(factory)
    fun useNode() = composer.useNode()
    fun rememberedValue(): Any? = composer.rememberedValue()
    fun end(isNode: Boolean) = if (isNode) composer.endNode() else composer.endReplaceGroup()
    fun endRestartGroup(): RecomposeScope? = composer.endRestartGroup()?.let(::RecomposeScope)
}
