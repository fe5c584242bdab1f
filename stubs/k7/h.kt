/*
 * Facade: k7.h is org.intellij.markdown.parser.sequentialparsers.SequentialParser.Node(range, type);
 * a = range.
 */
package k7

import org.intellij.markdown.parser.sequentialparsers.SequentialParser

typealias h = SequentialParser.Node

val SequentialParser.Node.a: IntRange get() = range
