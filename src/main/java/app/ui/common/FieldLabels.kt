package app.ui.common

import app.summary.ComposableLambdaCache

/**
 * The labels of the summary-type form's text fields (TextFieldContent): the type's name and its prompt,
 * for a new type and a custom one — the cached label lambdas of the same keys.
 */
object FieldLabels {
    /**
     * Each field holds what the cache returns when FieldLabels is first initialised and is not
     * read again.
     */
    @JvmField val typeNameLabel = ComposableLambdaCache.typeNameLambda
    @JvmField val hintWordLabel = ComposableLambdaCache.hintWordLambda
    @JvmField val customTypeNameLabel = ComposableLambdaCache.customTypeNameLambda
    @JvmField val customHintWordLabel = ComposableLambdaCache.customHintWordLambda
}
