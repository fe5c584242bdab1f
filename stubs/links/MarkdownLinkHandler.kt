/*
 * Stand-in: links.MarkdownLinkHandler is the name app.ui.util.UiHelpers gives the unserved markdown renderer's
 * link listener: a click on a link opens its address (a reference label resolved through the document's
 * reference links) with the URI handler.
 */
package links

import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import theme.ReferenceLinks

class MarkdownLinkHandler(private val references: ReferenceLinks, private val uriHandler: UriHandler) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        val url = (link as? LinkAnnotation.Url)?.url ?: return
        uriHandler.openUri(references.find(url))
    }
}
