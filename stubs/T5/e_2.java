// Stand-in: T5.e_2 is the Kotlin runtime's private continuation of createSimpleCoroutineForSuspendFunction for a
// non-empty context (a ContinuationImpl over the completion and its context that hands on the result).
package T5;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public e_2(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context) {
        super(completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
