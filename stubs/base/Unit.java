// Facade: base.Unit, a name the decompiled sources give kotlin.Unit; a is INSTANCE.
package base;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
