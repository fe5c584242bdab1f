// Facade: the minified name U5.c_2 of kotlin.coroutines.jvm.internal.ContinuationImpl; it is
// continuations.ContinuationImpl, the other name of the same class.
package U5;

public abstract class c_2 extends continuations.ContinuationImpl {
    public c_2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
