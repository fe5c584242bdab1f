/*
 * Helper for the facades: a library composable called from a facade that the decompiled code calls with
 * its facade composer. The call goes into a composable lambda invoked with the library's composer (the
 * form ARCHITECTURE.md gives for decompiled callers); the library compares its own arguments, so the
 * lambda gets no changed bits.
 */
@file:Suppress("UNCHECKED_CAST")

package facade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] in the composition of [composer] (a facade or the library's composer). */
fun composeContent(composer: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(P.unwrap(composer), 0)
}

/** Runs [content] in the composition of [composer] and gives its value. */
fun <T> composeValue(composer: Any?, content: @Composable () -> T): T =
    (content as (Composer, Int) -> T)(P.unwrap(composer), 0)
