// Facade: the name the decompiled sources give kotlin.text.StringsKt (contains, take).
package text;

public final class StringFunctions {
    private StringFunctions() {
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * The count comes first here, unlike Kotlin's take(text, n).
     */
    public static String take(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
