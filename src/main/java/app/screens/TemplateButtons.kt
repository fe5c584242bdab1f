package app.screens

import app.ui.template.UploadTemplateButton
import facade.composeContent

/** The template upload button in the compiled form the report page's lambdas call it (composer passed explicitly). */
@Suppress("UNUSED_PARAMETER")
object TemplateButtons {
    @JvmStatic
    fun UploadTemplateButton(onClick: () -> Unit, composer: P.m_2, changed: Int) = composeContent(composer) { UploadTemplateButton(onClick) }
}
