// Facade: the name the decompiled sources give kotlin.coroutines.jvm.internal.SuspendLambda. The bodies
// override create() with one of two completion names; SuspendLambdas.run() starts a body from Kotlin,
// handing it a completion of both names.
package continuations;

import coroutines.CompletionContinuation;
import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements suspension.Continuation, CompletionContinuation {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public suspension.Continuation create(Object value, suspension.Continuation completion) {
        return (suspension.Continuation) create(value, (CompletionContinuation) completion);
    }

    public CompletionContinuation create(Object value, CompletionContinuation completion) {
        throw new UnsupportedOperationException("create has not been overridden");
    }

    /** A caller's continuation under both completion names. */
    public static final class Completion implements suspension.Continuation, CompletionContinuation {
        private final kotlin.coroutines.Continuation<Object> delegate;

        public Completion(kotlin.coroutines.Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
