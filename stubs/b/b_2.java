// Facade: b.b_2 is an R8 outline of the Layout body's compositeKeyHash update: s(hash, composer, hash,
// SetCompositeKeyHash) remembers the hash and applies it to the node (Updater.set without the test).
package b;

import kotlin.jvm.functions.Function2;

public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings("unchecked")
    public static void s(int hash, P.m_2 composer, int value, Function2<?, ?, ?> setter) {
        androidx.compose.runtime.Composer library = P.ComposerKt.unwrap(composer);
        library.updateRememberedValue(hash);
        library.apply(value, (Function2<Object, Integer, kotlin.Unit>) setter);
    }
}
