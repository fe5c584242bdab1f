/*
 * Resume frame for DashScopeClient.parseTranscriptionResult: invokeSuspend records the resumed
 * result in value, flags label and re-enters that method with two null leading arguments and this
 * frame.
 */
package app.asr;

import continuations.ContinuationImpl;

import kotlinx.serialization.json.JsonObject;

public final class ResultContinuation extends ContinuationImpl {
    public DashScopeClient owner;

    /**
     * A JsonObject slot carried by the frame; invokeSuspend itself never reads or writes it.
     */
    public JsonObject result;

    public final DashScopeClient service;

    public Object value;

    public int label;

    public ResultContinuation(DashScopeClient service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Flag the resumption so the state machine continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.service.parseTranscriptionResult(null, null, this);
    }
}
