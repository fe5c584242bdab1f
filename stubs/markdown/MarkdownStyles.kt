/*
 * Stand-in: markdown.MarkdownStyles is the name app.ui.util.UiHelpers gives the unserved markdown renderer's
 * annotator settings: the link and inline-code styles, the extended spans, the reference links and the link
 * listener that richtext.appendMarkdownNode uses.
 */
package markdown

import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.markdown.MarkdownSpansConfig
import theme.ReferenceLinks

class MarkdownStyles(
    val linkStyle: TextStyle,
    val codeStyle: SpanStyle,
    val extras: MarkdownSpansConfig,
    val references: ReferenceLinks,
    val linkHandler: LinkInteractionListener,
)
