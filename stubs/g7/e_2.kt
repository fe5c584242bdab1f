/*
 * Facade: g7.e_2 is org.intellij.markdown.parser.constraints.MarkdownConstraints and g7.d_2
 * CommonMarkdownConstraints; b(pos) = applyToNextLine(pos).
 */
@file:Suppress("ClassName")

package g7

import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.constraints.CommonMarkdownConstraints
import org.intellij.markdown.parser.constraints.MarkdownConstraints

typealias e_2 = MarkdownConstraints

typealias d_2 = CommonMarkdownConstraints

fun CommonMarkdownConstraints.b(pos: LookaheadText.Position?): MarkdownConstraints = applyToNextLine(pos)
