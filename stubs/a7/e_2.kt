/*
 * Facade: a7.e_2 is org.intellij.markdown.flavours.gfm.GFMTokenTypes (field letters in declaration order):
 * a = TILDE, b = TABLE_SEPARATOR, c = GFM_AUTOLINK, e = CELL, f = DOLLAR.
 */
@file:Suppress("ClassName")

package a7

import org.intellij.markdown.IElementType
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

object e_2 {
    val a: IElementType get() = GFMTokenTypes.TILDE
    val b: IElementType get() = GFMTokenTypes.TABLE_SEPARATOR
    val c: IElementType get() = GFMTokenTypes.GFM_AUTOLINK
    val e: IElementType get() = GFMTokenTypes.CELL
    val f: IElementType get() = GFMTokenTypes.DOLLAR
}
