/*
 * Coroutine body that relaunches the view model's result job, but only when the status flow holds
 * an ActiveState and the progress flow holds null. It first calls d(null) on any job already in
 * resultState. It then stores a new job there, launched in the view model's scope and running
 * FetchResultCoroutine.
 */
package app.report;

import P.f0_2;

import androidx.lifecycle.S_2;

import r6.Y_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveConnectionCoroutine extends U5.i_2 implements Function2<Object, Object, Object> {

    public final ReportViewModel owner;
    public final f0_2 statusFlow;
    public final f0_2 progressFlow;

    public ObserveConnectionCoroutine(ReportViewModel viewModel, f0_2 statusFlow, f0_2 progressFlow, S5.d_2 continuation) {
        super(2, continuation);
        this.owner = viewModel;
        this.statusFlow = statusFlow;
        this.progressFlow = progressFlow;
    }

    @Override
    public final S5.d_2 create(Object obj, S5.d_2 continuation) {
        return new ObserveConnectionCoroutine(this.owner, this.statusFlow, this.progressFlow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObserveConnectionCoroutine coroutine = (ObserveConnectionCoroutine) create((CoroutineScope) obj, (S5.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its return value is dropped; Unit comes back every time
        // because the body itself only returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T5.a_2 coroutineSingletons = T5.a_2.COROUTINE_SUSPENDED;
        P5.I.c0(obj);
        // Restart the result job only while active and nothing is in progress
        if ((this.statusFlow.getValue() instanceof ActiveState) && this.progressFlow.getValue() == null) {
            ReportViewModel viewModel = this.owner;
            Y_2 job = viewModel.resultState;
            // When resultState is null there is no earlier job to call d on, and the launch still
            // goes ahead.
            if (job != null) {
                job.d(null);
            }
            // The new job replaces the stored reference, so the next pass through here calls d on
            // this job.
            viewModel.resultState = r6.v_2.q(S_2.g(viewModel), null, null, new FetchResultCoroutine(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
