/*
 * Facade: F3.A_2 is org.intellij.markdown.IElementType (org.jetbrains:markdown), the token and node type of
 * text/table and app/tokenizer.
 */
@file:Suppress("ClassName")

package F3

typealias A_2 = org.intellij.markdown.IElementType
