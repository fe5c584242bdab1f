/*
 * Resume frame for DashScopeClient.transcribe: invokeSuspend records the resumed result in value,
 * flags label and calls transcribe again with a null first argument and this frame.
 */
package app.asr;

import continuations.ContinuationImpl;

public final class AudioContinuation extends ContinuationImpl {
    public byte[] audio;

    public DashScopeClient owner;

    /**
     * The client whose transcribe this frame re-enters; it is set once in the constructor.
     */
    public final DashScopeClient service;

    public Object value;

    public int label;

    public AudioContinuation(DashScopeClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flag the resumption so the state machine continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.service.transcribe(null, this);
    }
}
