package app.screens

import app.ui.template.UploadTemplateButton
import facade.composeContent

/**
 * App composables under the merged name the decompiled lambdas call (composer passed explicitly):
 * e the template upload button.
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object a0_2 {
    @JvmStatic
    fun e(onClick: () -> Unit, composer: P.m_2, changed: Int) = composeContent(composer) { UploadTemplateButton(onClick) }
}
