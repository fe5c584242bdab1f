// Facade: the minified name p4.e0_2 of com.google.common.collect.ImmutableMap; w = ImmutableMap.of().
package p4;

import java.util.Map;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

/**
 * Unlike guava's ImmutableMap, this only forwards to one.
 */
public final class e0_2 extends ForwardingMap<Object, Object> {
    public static final e0_2 w = new e0_2(ImmutableMap.of());

    private final ImmutableMap<Object, Object> map;

    public e0_2(ImmutableMap<Object, Object> map) {
        this.map = map;
    }

    @Override
    protected Map<Object, Object> delegate() {
        return map;
    }
}
