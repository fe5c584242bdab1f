// Facade: the R8 string outline ProviderFactory calls app.ui.bridge.BlockUtils (concat = a + b) and
// transition/TransitionValues (appendLine = a + b).
package app.ui.bridge

object BlockUtils {
    @JvmStatic
    fun concat(a: String, b: String): String = a + b

    @JvmStatic
    fun appendLine(a: String, b: String): String = a + b
}
