/* Facade: A0.U0_2 is androidx.compose.ui.platform.SoftwareKeyboardController; a() is hide(). */
@file:Suppress("ClassName")

package A0

import androidx.compose.ui.platform.SoftwareKeyboardController

typealias U0_2 = SoftwareKeyboardController

fun SoftwareKeyboardController.a() = hide()
