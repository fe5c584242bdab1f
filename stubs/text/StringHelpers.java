// Facade: the name the decompiled sources give kotlin.text.StringsKt.
package text;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
