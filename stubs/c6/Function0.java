// Facade: c6.Function0, a name the decompiled sources give kotlin.jvm.functions.Function0.
package c6;

public interface Function0 extends kotlin.jvm.functions.Function0<Object> {
}
