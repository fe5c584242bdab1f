/*
 * Coroutine body that, when run, starts a PollSuspendLambda built around the stored LazyListState
 * on the stored scope and then finishes. invoke makes a fresh copy through create with the given
 * completion and runs invokeSuspend on that copy directly, returning Unit. invokeSuspend always
 * returns Unit and never returns the suspended marker.
 */
package app.stance.ui;

import kotlin.Unit;

import P5.I;

import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function2;

public final class NoteSuspendLauncher extends U5.i_2 implements Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final LazyListState state;

    public NoteSuspendLauncher(kotlinx.coroutines.CoroutineScope scope, LazyListState state, S5.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.state = state;
    }

    /**
     * create ignores value and reuses the captured scope and state, so every copy launches onto
     * the same scope with the same list state.
     */
    @Override
    public final S5.d_2 create(Object value, S5.d_2 completion) {
        return new NoteSuspendLauncher(scope, state, completion);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        NoteSuspendLauncher launcher = (NoteSuspendLauncher) create((kotlinx.coroutines.CoroutineScope) scopeArg, (S5.d_2) completion);
        Unit unit = Unit.INSTANCE;
        launcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T5.a_2 suspended = T5.a_2.COROUTINE_SUSPENDED;
        I.c0(result);
        // starts the child coroutine on the captured scope
        PollSuspendLambda child = new PollSuspendLambda(state, null);
        // The child receives only the list state and a null second argument, not this launcher's
        // completion.
        r6.v_2.q(scope, null, null, child, 3);
        return Unit.INSTANCE;
    }
}
