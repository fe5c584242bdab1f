// Facade: U5.SuspendLambda, a name the decompiled sources give kotlin.coroutines.jvm.internal.SuspendLambda.
package U5;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
