// Facade: the minified name H.m_2 of com.google.common.collect.ImmutableMap.Builder; m = put, d = buildOrThrow.
package H;

import com.google.common.collect.ImmutableMap;

import p4.e0_2;

public final class m_2 {
    private final ImmutableMap.Builder<Object, Object> builder;

    public m_2(int expectedSize) {
        this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public m_2 m(Object key, Object value) {
        builder.put(key, value);
        return this;
    }

    public e0_2 d() {
        return new e0_2(builder.buildOrThrow());
    }
}
