// Facade: O5.Unit, a name the decompiled sources give kotlin.Unit; a is INSTANCE.
package O5;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
