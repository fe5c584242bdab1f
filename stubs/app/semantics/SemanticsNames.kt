/*
 * Facade: app.semantics names: SemanticsReceiver = SemanticsPropertyReceiver; SemanticsKeys.marker a
 * Unit-valued SemanticsProperties key (InvisibleToUser) and applySemantics the matching setter
 * extension (invisibleToUser()) — which Unit key the lambdas set is not known.
 */
package app.semantics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

typealias SemanticsReceiver = SemanticsPropertyReceiver

object SemanticsKeys {
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    val marker: SemanticsPropertyKey<Unit> = SemanticsProperties.InvisibleToUser
}

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun applySemantics(receiver: SemanticsPropertyReceiver) = receiver.invisibleToUser()
