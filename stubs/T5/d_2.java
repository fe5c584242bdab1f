// Stand-in: T5.d_2 is the Kotlin runtime's private continuation of createSimpleCoroutineForSuspendFunction for an
// empty context (a RestrictedContinuationImpl over the completion that hands on the result).
package T5;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    public d_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
