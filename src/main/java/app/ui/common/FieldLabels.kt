package app.ui.common

import app.summary.ComposableLambdaCache

/**
 * The labels of the summary-type form's text fields (TextFieldContent): the type's name and its prompt,
 * for a new type (first, second) and a custom one (third, fourth) — the cached label lambdas of the same keys.
 */
object FieldLabels {
    @JvmField val firstFieldLabel = ComposableLambdaCache.typeNameLambda
    @JvmField val secondFieldLabel = ComposableLambdaCache.hintWordLambda
    @JvmField val thirdFieldLabel = ComposableLambdaCache.customTypeNameLambda
    @JvmField val fourthFieldLabel = ComposableLambdaCache.customHintWordLambda
}
