/*
 * Facade: V6.d_2 is org.intellij.markdown.MarkdownTokenTypes (letters follow its fields' declaration order), with
 * the letters app/tokenizer reads.
 */
@file:Suppress("ClassName", "ObjectPropertyName")

package V6

import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownTokenTypes

object d_2 {
    @JvmField val a: IElementType = MarkdownTokenTypes.TEXT
    @JvmField val b: IElementType = MarkdownTokenTypes.CODE_LINE
    @JvmField val c: IElementType = MarkdownTokenTypes.BLOCK_QUOTE
    @JvmField val m: IElementType = MarkdownTokenTypes.COLON
    @JvmField val n: IElementType = MarkdownTokenTypes.EXCLAMATION_MARK
    @JvmField val o: IElementType = MarkdownTokenTypes.HARD_LINE_BREAK
    @JvmField val p: IElementType = MarkdownTokenTypes.EOL
    @JvmField val q: IElementType = MarkdownTokenTypes.LINK_ID
    @JvmField val w: IElementType = MarkdownTokenTypes.EMPH
    @JvmField val x: IElementType = MarkdownTokenTypes.BACKTICK
    @JvmField val A: IElementType = MarkdownTokenTypes.URL
    @JvmField val H: IElementType = MarkdownTokenTypes.LINK_TITLE
    @JvmField val I: IElementType = MarkdownTokenTypes.AUTOLINK
    @JvmField val J: IElementType = MarkdownTokenTypes.EMAIL_AUTOLINK
    @JvmField val K: IElementType = MarkdownTokenTypes.HTML_TAG
    @JvmField val L: IElementType = MarkdownTokenTypes.BAD_CHARACTER
    @JvmField val M: IElementType = MarkdownTokenTypes.WHITE_SPACE
}
