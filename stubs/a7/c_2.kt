/*
 * Facade: a7.c_2 is org.intellij.markdown.flavours.gfm.GFMElementTypes (field letters in declaration order):
 * b = TABLE, c = HEADER, d = ROW.
 */
@file:Suppress("ClassName")

package a7

import org.intellij.markdown.IElementType
import org.intellij.markdown.flavours.gfm.GFMElementTypes

object c_2 {
    val b: IElementType get() = GFMElementTypes.TABLE
    val c: IElementType get() = GFMElementTypes.HEADER
    val d: IElementType get() = GFMElementTypes.ROW
}
