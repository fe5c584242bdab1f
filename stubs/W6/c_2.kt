/* Facade: W6.c_2 is org.intellij.markdown.ast.ASTNode (JetBrains markdown, served). */
@file:Suppress("ClassName")

package W6

typealias c_2 = org.intellij.markdown.ast.ASTNode
