/*
 * Facade: paths.PathBuilder is androidx.compose.ui.graphics.vector.PathBuilder under its own member names
 * (E6.C_2 is the same class under minified ones); PathBuilder(selector) drops the R8 merged-class selector.
 */
@file:Suppress("FunctionName")

package paths

typealias PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder

fun PathBuilder(@Suppress("UNUSED_PARAMETER") selector: Int): PathBuilder = PathBuilder()
