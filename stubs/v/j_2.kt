/*
 * Facade: v.j_2 is androidx.compose.foundation.interaction.MutableInteractionSource; v.j_2() builds one
 * (MutableInteractionSourceImpl, through the library's MutableInteractionSource()).
 */
@file:Suppress("ClassName", "FunctionName")

package v

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias j_2 = MutableInteractionSource

fun j_2(): MutableInteractionSource = MutableInteractionSource()
