package app.ui.common

import androidx.compose.material3.Text
import facade.composeContent

/**
 * The labels of the summary-type form's text fields (TextFieldContent), as composable lambdas in the
 * decompiled calling form (X.b_2 over a `(composer, changed)` block): the type's name and its prompt,
 * for a new type (first, second) and a custom one (third, fourth).
 */
object FieldLabels {
    @JvmField val firstFieldLabel = label(1411912480, "类型名称")
    @JvmField val secondFieldLabel = label(1639696599, "提示词")
    @JvmField val thirdFieldLabel = label(418234070, "类型名称")
    @JvmField val fourthFieldLabel = label(1675961997, "提示词")

    private fun label(key: Int, text: String) =
        X.b_2(key, { composer: P.m_2, _: Int -> composeContent(composer) { Text(text) } }, false)
}
