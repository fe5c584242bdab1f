/*
 * Facade: I6.s_2 is org.intellij.markdown.parser.ProductionHolder; a(nodes) = addProduction(nodes).
 */
@file:Suppress("ClassName")

package I6

import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.sequentialparsers.SequentialParser

typealias s_2 = ProductionHolder

fun ProductionHolder.a(nodes: Collection<SequentialParser.Node>) = addProduction(nodes)
