package app.stance.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import facade.composeContent

/** The note summary list's "ai-summary-top" item body (ConstantHolder.defaultStyle): the space above the list. */
object DefaultStyleLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Only composer is read; scope and changed are ignored.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeContent(composer) { Spacer(Modifier.height(AppTheme.spacing.sectionTop)) }
        return Unit
    }
}
