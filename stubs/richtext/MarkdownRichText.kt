/*
 * Stand-in: richtext.appendMarkdownNode and richtext.MarkdownText are the names app.ui.util.UiHelpers gives the
 * unserved markdown renderer's buildMarkdownAnnotatedString (the inline content of a JetBrains markdown node as
 * styled text: emphasis, strong, inline code, links, line breaks) and its MarkdownText composable. spanStyle is
 * TextStyle's span style (internal to compose-ui; toSpanStyle() gives it).
 */
package richtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import markdown.MarkdownStyles
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.findChildOfType
import org.intellij.markdown.ast.getTextInNode

val TextStyle.spanStyle: SpanStyle get() = toSpanStyle()

/** Appends the inline content of [node] (a paragraph, heading or the like) of the markdown [content]. */
fun AnnotatedString.Builder.appendMarkdownNode(content: String, node: ASTNode, styles: MarkdownStyles) {
    node.children.forEach { appendInline(content, it, styles) }
}

private fun AnnotatedString.Builder.appendInline(content: String, node: ASTNode, styles: MarkdownStyles) {
    when (node.type) {
        // The first and last children are the * or _ markers.
        MarkdownElementTypes.EMPH -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
            node.children.drop(1).dropLast(1).forEach { appendInline(content, it, styles) }
        }
        MarkdownElementTypes.STRONG -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            node.children.drop(2).dropLast(2).forEach { appendInline(content, it, styles) }
        }
        MarkdownElementTypes.CODE_SPAN -> withStyle(styles.codeStyle) {
            append(node.getTextInNode(content).toString().trim('`'))
        }
        MarkdownElementTypes.INLINE_LINK, MarkdownElementTypes.FULL_REFERENCE_LINK, MarkdownElementTypes.SHORT_REFERENCE_LINK -> {
            val text = node.findChildOfType(MarkdownElementTypes.LINK_TEXT)
            // Reference links take their label or text as the URL, because the reference
            // definition is never looked up, unlike CommonMark.
            val destination = node.findChildOfType(MarkdownElementTypes.LINK_DESTINATION)?.getTextInNode(content)?.toString()
                ?: node.findChildOfType(MarkdownElementTypes.LINK_LABEL)?.getTextInNode(content)?.toString()?.trim('[', ']')
                ?: text?.getTextInNode(content)?.toString()?.trim('[', ']').orEmpty()
            val link = LinkAnnotation.Url(destination, TextLinkStyles(styles.linkStyle.toSpanStyle()), styles.linkHandler)
            withLink(link) {
                // The link text's first and last children are its brackets.
                text?.children?.drop(1)?.dropLast(1)?.forEach { appendInline(content, it, styles) } ?: append(destination)
            }
        }
        MarkdownElementTypes.AUTOLINK -> {
            val address = node.getTextInNode(content).toString().trim('<', '>')
            withLink(LinkAnnotation.Url(address, TextLinkStyles(styles.linkStyle.toSpanStyle()), styles.linkHandler)) {
                append(address)
            }
        }
        MarkdownTokenTypes.EOL, MarkdownTokenTypes.HARD_LINE_BREAK -> append('\n')
        else -> if (node.children.isEmpty()) {
            append(node.getTextInNode(content).toString())
        } else {
            node.children.forEach { appendInline(content, it, styles) }
        }
    }
}

/** Shows styled markdown text. */
@Composable
fun MarkdownText(content: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle) {
    Text(content, modifier = modifier, style = style)
}
