// Facade: app.core.NoResult, a name the decompiled sources give kotlin.Unit; INSTANCE is its one value.
package app.core;

public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
