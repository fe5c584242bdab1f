// Facade: basics.UnitValue, a name the decompiled sources give kotlin.Unit.
package basics;

public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
