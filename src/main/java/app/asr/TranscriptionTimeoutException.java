package app.asr;

import app.docs.api.ApiException;

public final class TranscriptionTimeoutException extends ApiException {

    /**
     * Shared instance; its message reports a transcription timeout and suggests retrying.
     */
    public static final TranscriptionTimeoutException TIMEOUT = new TranscriptionTimeoutException("转写超时，请重试");

    public TranscriptionTimeoutException(String str) {
        super(str);
    }
}
