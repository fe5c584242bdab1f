// Facade: basics.KeyPair is kotlin.Pair as the decompiled Java builds it; pair is the library value.
package basics;

public final class KeyPair {
    public final kotlin.Pair<Object, Object> pair;

    public KeyPair(Object first, Object second) {
        this.pair = new kotlin.Pair<>(first, second);
    }
}
