/*
 * Facade: z0.h is the type of ComposeUiNode.Companion's setters, ComposeUiNode.(value) -> Unit for any
 * value (ComposeUiNode is internal to compose-ui, so the receiver stays open here too).
 */
@file:Suppress("ClassName")

package z0

typealias h = Function2<Nothing, Nothing, Unit>
