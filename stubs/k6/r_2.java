// Facade: the minified name k6.r_2 of kotlin.text.StringsKt: K0 isBlank, A0 contains(other, ignoreCase), H0 and I0
// indexOf(char / string, startIndex, ignoreCase) with the decompiled default-argument mask.
package k6;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    public static boolean K0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean A0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Ignores mask: the arguments always apply as passed, never Kotlin's defaults.
     */
    public static int H0(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, ch, startIndex, ignoreCase);
    }

    public static int I0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
