/*
 * Continuation that lets ReportViewModel.generateAiReport resume, keeping the resumed result and
 * the label across suspension.
 */
package app.report;

public final class RepoFetchContinuation extends U5.c_2 {

    public ReportViewModel tempOwner;
    public Object result;
    public int label;
    public final ReportViewModel owner;

    public RepoFetchContinuation(ReportViewModel viewModel, U5.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call, so generateAiReport reuses this
        // object instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ReportViewModel.generateAiReport(this.owner, null, null, this);
    }
}
