// Facade: c6.Function3, a name the decompiled sources give kotlin.jvm.functions.Function3.
package c6;

public interface Function3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
