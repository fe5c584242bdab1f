/*
 * Stand-in for the unserved markdown renderer's markdownComponents() (app.theme.LocalDefaultFactory kind
 * 7), the default set of block renderers; the renderer is not served here, so the set holds none.
 */
package app.text

object SpanUtils {
    class MarkdownComponents

    @JvmStatic
    fun markdownComponents(): MarkdownComponents = MarkdownComponents()
}
