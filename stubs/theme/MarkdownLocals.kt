/*
 * Stand-in: theme.LocalAppColors, LocalAppDimens, LocalAppTypography, LocalThemeExtras and LocalThemeOptions are
 * the names app.ui.util.UiHelpers gives the locals of the unserved markdown renderer (com.mikepenz
 * multiplatform-markdown-renderer): LocalMarkdownColors, LocalMarkdownDimens, LocalMarkdownTypography,
 * LocalMarkdownExtendedSpans and LocalReferenceLinkHandler, with the members UiHelpers reads. The renderer throws
 * when one is not provided; here the defaults come from the app theme's defaults (and LocalDefaultFactory kind 6).
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import app.markdown.MarkdownSpansConfig
import app.theme.DefaultDealColors
import app.theme.DefaultDealTypography
import app.theme.LocalDefaultFactory

/** The colours of rendered markdown: rules, inline code text and its background. */
class MarkdownColors(val divider: Color, val codeText: Color, val codeBackground: Color)

/** The sizes of rendered markdown: the thickness of a rule. */
class MarkdownDimens(val dividerThickness: Dp)

/** The text styles of rendered markdown: links and inline code. */
class MarkdownTypography(val link: TextStyle, val code: TextStyle)

/** The link reference definitions of a markdown document ([label]: destination); a label with none is its own address. */
class ReferenceLinks {
    private val links = HashMap<String, String?>()

    fun store(label: String, destination: String?) {
        links[label] = destination
    }

    fun find(label: String): String = links[label] ?: label
}

val LocalAppColors = staticCompositionLocalOf {
    MarkdownColors(
        divider = Color(DefaultDealColors.divider.toULong()),
        codeText = Color.Unspecified,
        codeBackground = Color(DefaultDealColors.chipBG.toULong()),
    )
}

val LocalAppDimens = staticCompositionLocalOf { MarkdownDimens(dividerThickness = Dp.Hairline) }

val LocalAppTypography = staticCompositionLocalOf {
    val body = DefaultDealTypography.body
    MarkdownTypography(
        link = body.copy(color = Color(DefaultDealColors.primary.toULong()), textDecoration = TextDecoration.Underline),
        code = body.copy(fontFamily = FontFamily.Monospace),
    )
}

val LocalThemeExtras = staticCompositionLocalOf { LocalDefaultFactory(6)() as MarkdownSpansConfig }

val LocalThemeOptions = staticCompositionLocalOf { ReferenceLinks() }
