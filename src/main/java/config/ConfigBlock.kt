@file:Suppress("FunctionName")

package config

import app.nav.NavMiscLambda
import kotlinx.serialization.json.JsonBuilder

/**
 * The Json builder block of [NavMiscLambda] under the name the dependency graph uses:
 * `Json(builderAction = ConfigBlock(8))` (ignoreUnknownKeys, isLenient, coerceInputValues,
 * encodeDefaults). The same object, typed as the `JsonBuilder.() -> Unit` that `Json` takes.
 */
@Suppress("UNCHECKED_CAST")
fun ConfigBlock(kind: Int): JsonBuilder.() -> Unit = NavMiscLambda(kind) as JsonBuilder.() -> Unit
