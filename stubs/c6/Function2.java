// Facade: c6.Function2, a name the decompiled sources give kotlin.jvm.functions.Function2.
package c6;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
