/* Facade: A0.q_2 is androidx.compose.ui.platform.ClipboardManager; a(text) is setText(text). */
@file:Suppress("ClassName")

package A0

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

typealias q_2 = ClipboardManager

fun ClipboardManager.a(text: AnnotatedString) = setText(text)
