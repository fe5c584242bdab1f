/*
 * Resume frame for DashScopeClient.transcribeWithRetry: invokeSuspend records the resumed result
 * in value, flags label and re-enters that method with null, 0.0 and 0 as its leading arguments,
 * plus this frame.
 */
package app.asr;

import continuations.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public byte[] audio;

    public int count;

    public int index;

    public DashScopeClient owner;

    public double seconds;

    /**
     * The client whose transcribeWithRetry this frame re-enters; it is fixed at construction.
     */
    public final DashScopeClient service;

    public Object value;

    public int label;

    public RetryContinuation(DashScopeClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flag the resumption so the state machine continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.service.transcribeWithRetry(null, 0.0d, 0, this);
    }
}
