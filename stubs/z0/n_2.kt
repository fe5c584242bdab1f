/* Facade: z0.n_2 is the type of ComposeUiNode.Constructor, the node factory () -> ComposeUiNode (internal to compose-ui). */
@file:Suppress("ClassName")

package z0

typealias n_2 = () -> Any
