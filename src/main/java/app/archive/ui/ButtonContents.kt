package app.archive.ui

import androidx.compose.foundation.layout.RowScope
import app.summary.DialogButtonContent
import facade.composeContent

/**
 * Text-button contents in the decompiled calling form (X.b_2 over a `(RowScope, composer, changed)`
 * block): actionContent is the summary-type settings' "添加自定义类型" label ([DialogButtonContent.ADD_CUSTOM_TYPE]).
 */
internal object ButtonContents {
    /**
     * Built once as a static field, so every use shares this lambda; scope must be a RowScope.
     */
    @JvmField
    val actionContent = X.b_2(-408550084, { scope: Any?, composer: P.m_2, _: Int ->
        composeContent(composer) { with(DialogButtonContent.ADD_CUSTOM_TYPE) { (scope as RowScope).invoke() } }
    }, false)
}
