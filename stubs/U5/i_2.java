// Facade: the minified name U5.i_2 of kotlin.coroutines.jvm.internal.SuspendLambda; the bodies override
// create() with the completion under its minified name S5.d_2, which a body is as well.
package U5;

public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements S5.d_2 {
    public i_2(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public S5.d_2 create(Object value, S5.d_2 completion) {
        throw new UnsupportedOperationException("create has not been overridden");
    }
}
