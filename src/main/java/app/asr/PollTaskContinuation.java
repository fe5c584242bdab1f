/*
 * Resume frame for DashScopeClient.pollTask: invokeSuspend records the resumed result in value,
 * flags label and re-enters pollTask with a null first argument and this frame.
 */
package app.asr;

import continuations.ContinuationImpl;

public final class PollTaskContinuation extends ContinuationImpl {
    public int count;

    public int index;

    public DashScopeClient owner;

    /**
     * The client whose pollTask this frame resumes; it is set once in the constructor.
     */
    public final DashScopeClient service;

    public String text;

    public Object value;

    public int label;

    public PollTaskContinuation(DashScopeClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flag the resumption so the state machine continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.service.pollTask(null, this);
    }
}
