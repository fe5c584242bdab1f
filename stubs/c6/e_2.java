// Facade: the minified name c6.e_2 of kotlin.jvm.functions.Function2.
package c6;

public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
