// Facade: the minified name c6.c_2 of kotlin.jvm.functions.Function1.
package c6;

public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
