/*
 * Facade: h7.c_2 is org.intellij.markdown.parser.markerblocks.MarkerBlockImpl, h7.b_2 MarkerBlock.ProcessingResult
 * (e = CANCEL, f = DEFAULT) and h7.e_2 MarkerBlockProvider, under their minified member names: the minified
 * members are declared here and the library's hand on to them. MarkerBlockImpl: f = isInterestingOffset,
 * b = allowsSubBlocks, e = getDefaultNodeType, c = calcNextInterestingOffset, d = doProcessToken, a = constraints;
 * the closing action is DONE, as for the library's table block. MarkerBlockProvider: a = interruptsParagraph,
 * b = createMarkerBlocks.
 */
@file:Suppress("ClassName")

package h7

import org.intellij.markdown.IElementType
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.MarkerProcessor
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockImpl
import org.intellij.markdown.parser.markerblocks.MarkerBlockProvider

typealias b_2 = MarkerBlock.ProcessingResult

val MarkerBlock.ProcessingResult.Companion.e: MarkerBlock.ProcessingResult get() = CANCEL

val MarkerBlock.ProcessingResult.Companion.f: MarkerBlock.ProcessingResult get() = DEFAULT

abstract class c_2(constraints: MarkdownConstraints, marker: ProductionHolder.Marker) :
    MarkerBlockImpl(constraints, marker) {

    val a: MarkdownConstraints get() = constraints

    abstract fun f(pos: LookaheadText.Position): Boolean

    abstract fun b(): Boolean

    abstract fun e(): IElementType

    abstract fun c(pos: LookaheadText.Position): Int

    abstract fun d(pos: LookaheadText.Position, currentConstraints: MarkdownConstraints): MarkerBlock.ProcessingResult

    override fun isInterestingOffset(pos: LookaheadText.Position): Boolean = f(pos)

    override fun allowsSubBlocks(): Boolean = b()

    override fun getDefaultNodeType(): IElementType = e()

    override fun calcNextInterestingOffset(pos: LookaheadText.Position): Int = c(pos)

    override fun doProcessToken(pos: LookaheadText.Position, currentConstraints: MarkdownConstraints): MarkerBlock.ProcessingResult =
        d(pos, currentConstraints)

    /**
     * Fixed at DONE for every subclass. In the library, MarkerBlockImpl leaves the default action
     * abstract for each block to choose.
     */
    override fun getDefaultAction(): MarkerBlock.ClosingAction = MarkerBlock.ClosingAction.DONE
}

interface e_2 : MarkerBlockProvider<MarkerProcessor.StateInfo> {
    fun a(pos: LookaheadText.Position, constraints: MarkdownConstraints): Boolean

    fun b(pos: LookaheadText.Position, sink: ProductionHolder, stateInfo: MarkerProcessor.StateInfo): List<MarkerBlock>

    override fun interruptsParagraph(pos: LookaheadText.Position, constraints: MarkdownConstraints): Boolean = a(pos, constraints)

    override fun createMarkerBlocks(
        pos: LookaheadText.Position, productionHolder: ProductionHolder, stateInfo: MarkerProcessor.StateInfo
    ): List<MarkerBlock> = b(pos, productionHolder, stateInfo)
}
