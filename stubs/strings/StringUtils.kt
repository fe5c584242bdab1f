// Facade: strings.StringUtils, the minified kotlin.text.StringsKt; trimTrailing is trimEnd(chars).
package strings

object StringUtils {
    @JvmStatic
    fun trimTrailing(value: String, vararg chars: Char): String = value.trimEnd(*chars)
}
