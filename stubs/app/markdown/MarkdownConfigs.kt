/*
 * Stand-ins for the unserved markdown renderer's (com.mikepenz multiplatform-markdown-renderer) defaults that
 * app.theme.LocalDefaultFactory gives composition locals: the annotator (kind 5) and the extended spans (kind 6).
 */
package app.markdown

import app.state.ToggleFlag

class MarkdownAnnotatorConfig(val annotate: Any?, val eolAsNewLine: ToggleFlag)

class MarkdownSpansConfig(val extendedSpans: Any?)
