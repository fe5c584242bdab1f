// Facade: the R8 string outline TranscribeSession calls app.ui.bridge.BlockUtils (h = a + b), and ProviderFactory (concat = a + b).
package app.ui.bridge

object BlockUtils {
    @JvmStatic
    fun h(a: String, b: String): String = a + b

    @JvmStatic
    fun concat(a: String, b: String): String = a + b
}
