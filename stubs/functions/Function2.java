// Facade: kotlin.jvm.functions.Function2 with its type arguments given (Object), for decompiled suspend
// bodies that extend the real SuspendLambda and implement Function2 raw, which javac rejects beside
// SuspendLambda's FunctionBase<Object>.
package functions;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
