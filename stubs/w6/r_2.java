// Facade: w6.r_2 is kotlinx.coroutines.internal.ScopeCoroutine (internal to kotlinx-coroutines); T is
// JobSupport.makeCompletingOnce(proposedUpdate).
package w6;

public abstract class r_2 extends kotlinx.coroutines.internal.ScopeCoroutine<Object> {
    protected r_2(kotlin.coroutines.CoroutineContext context, kotlin.coroutines.Continuation<Object> uCont) {
        super(context, uCont);
    }

    public final Object T(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
