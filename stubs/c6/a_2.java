// Facade: the minified name c6.a_2 of kotlin.jvm.functions.Function0 (Java files implement it, Kotlin files use it as a type).
package c6;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
