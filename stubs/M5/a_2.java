// Facade: the minified name M5.a_2 of dagger.internal.DoubleCheck; a(p) = DoubleCheck.provider(p).
package M5;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class a_2 {
    private a_2() {
    }

    public static c_2 a(c_2 delegate) {
        Provider<Object> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }
}
