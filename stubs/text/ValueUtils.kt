// Facade: text.ValueUtils.describe is compose runtime-saveable's generateCannotBeSavedErrorMessage (internal).
package text

object ValueUtils {
    @JvmStatic
    fun describe(value: Any?): String =
        "$value cannot be saved using the current SaveableStateRegistry. The default " +
            "implementation only supports types which can be stored inside the Bundle" +
            ". Please consider implementing a custom Saver for this class and pass it" +
            " to rememberSaveable()."
}
