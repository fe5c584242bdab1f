/*
 * Facade: f7.c_2 is org.intellij.markdown.parser.LookaheadText.Position and f7.e_2 MarkerProcessor.StateInfo,
 * with their minified members. Position: b_3 = offsetInCurrentLine, c = offset, d = currentLine and
 * d() = nextLineOrEofOffset, b() = currentLineFromPosition, e() = nextLinePosition(), a = the line's index and
 * e.t = the text's lines (lineN and lines are private in the library, so both are read off originalText, which
 * the library splits the same way). StateInfo: a = currentConstraints, b = nextConstraints.
 */
@file:Suppress("ClassName")

package f7

import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.MarkerProcessor
import org.intellij.markdown.parser.constraints.MarkdownConstraints

typealias c_2 = LookaheadText.Position

typealias e_2 = MarkerProcessor.StateInfo

/** The lines of a Position's text, as LookaheadText keeps them. */
class TextLines(val t: List<String>)

val LookaheadText.Position.b_3: Int get() = offsetInCurrentLine

val LookaheadText.Position.c: Int get() = offset

val LookaheadText.Position.d: String get() = currentLine

fun LookaheadText.Position.d(): Int = nextLineOrEofOffset

fun LookaheadText.Position.b(): CharSequence = currentLineFromPosition

fun LookaheadText.Position.e(): LookaheadText.Position? = nextLinePosition()

/**
 * Splits the whole text again on each read.
 */
val LookaheadText.Position.e: TextLines get() = TextLines(originalText.split('\n'))

/**
 * Counts newlines before offset on each read.
 */
val LookaheadText.Position.a: Int get() = originalText.subSequence(0, offset).count { it == '\n' }

val MarkerProcessor.StateInfo.a: MarkdownConstraints get() = currentConstraints

val MarkerProcessor.StateInfo.b: MarkdownConstraints get() = nextConstraints
