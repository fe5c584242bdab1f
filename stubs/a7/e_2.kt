/*
 * Facade: a7.e_2 is org.intellij.markdown.flavours.gfm.GFMTokenTypes (field letters in declaration order):
 * b = TABLE_SEPARATOR, e = CELL.
 */
@file:Suppress("ClassName")

package a7

import org.intellij.markdown.IElementType
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

object e_2 {
    val b: IElementType get() = GFMTokenTypes.TABLE_SEPARATOR
    val e: IElementType get() = GFMTokenTypes.CELL
}
