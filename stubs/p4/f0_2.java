// Facade: the minified name p4.f0_2 of com.google.common.collect.ImmutableSet; z = ImmutableSet.of().
package p4;

import java.util.Set;

import com.google.common.collect.ImmutableSet;

public final class f0_2 {
    public static final Set<Object> z = ImmutableSet.of();

    private f0_2() {
    }
}
