/*
 * Continuation that lets ReportViewModel.runDirectFlow resume, keeping the resumed result and the
 * label across suspension.
 */
package app.report;

public final class RepoSyncContinuation extends U5.c_2 {

    public ReportViewModel tempOwner;
    public Object result;
    public int label;
    public final ReportViewModel owner;

    public RepoSyncContinuation(ReportViewModel viewModel, U5.c_2 continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumed call, so runDirectFlow reuses this object
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return ReportViewModel.runDirectFlow(this.owner, null, null, null, this);
    }
}
