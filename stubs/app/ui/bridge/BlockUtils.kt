// Facade: the R8 string outline TranscribeSession calls app.ui.bridge.BlockUtils (h = a + b), ProviderFactory (concat = a + b)
// and transition/TransitionValues (appendLine = a + b).
package app.ui.bridge

object BlockUtils {
    @JvmStatic
    fun h(a: String, b: String): String = a + b

    @JvmStatic
    fun concat(a: String, b: String): String = a + b

    @JvmStatic
    fun appendLine(a: String, b: String): String = a + b
}
