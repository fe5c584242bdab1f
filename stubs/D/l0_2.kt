/*
 * Facade: D.l0_2 is androidx.compose.foundation.text.KeyboardOptions. l0_2(capitalization, autoCorrect,
 * keyboardType, imeAction, default) is its compiled default constructor as the decompiled calls write it;
 * they give the keyboard type only (4 Phone, 8 NumberPassword: KeyboardType's values 0..9).
 */
@file:Suppress("ClassName", "FunctionName")

package D

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import facade.given

typealias l0_2 = KeyboardOptions

/**
 * Only keyboardType is applied, unlike the library constructor.
 */
fun l0_2(capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int, default: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = if (given(default, 2)) keyboardTypes[keyboardType] else KeyboardType.Unspecified)

private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)
