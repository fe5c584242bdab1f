/*
 * Resumes a suspended runGenerateFlow call: invokeSuspend stores the result, then calls
 * runGenerateFlow again with a null template, fields and sources, passing itself.
 */
package app.report

import continuations.ContinuationImpl

/**
 * Continuation of [ReportViewModel.runGenerateFlow]; resumes the flow with its saved state.
 */
internal class PipelineContinuation(
    val viewModel: ReportViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var viewModelRef: ReportViewModel? = null
    var resultRef: kotlin.jvm.internal.Ref.BooleanRef? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so a label of 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        return ReportViewModel.runGenerateFlow(viewModel, null, null, null, this)
    }
}
