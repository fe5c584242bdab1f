// Facade: the name the decompiled sources give kotlin.jvm.functions.Function0.
package functions;

public interface NoArgBlock extends kotlin.jvm.functions.Function0<Object> {
}
