/*
 * Y2.j_2: another name of the app's merged lambda class app.nav.NavMiscLambda. The navigation graph
 * calls Y2.j_2(20), the navOptions block popUpTo<DealRoute.SourceSelection> { inclusive = true }.
 * NavMiscLambda is an (Any?) -> Any?, which Kotlin does not take where navOptions wants a
 * NavOptionsBuilder.() -> Unit, so this name builds the same object typed as that block.
 */
@file:Suppress("FunctionName")

package Y2

import androidx.navigation.NavOptionsBuilder
import app.nav.NavMiscLambda

@Suppress("UNCHECKED_CAST")
fun j_2(kind: Int): NavOptionsBuilder.() -> Unit = NavMiscLambda(kind) as NavOptionsBuilder.() -> Unit
