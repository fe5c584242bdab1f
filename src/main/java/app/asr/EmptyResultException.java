/*
 * ApiException for an empty transcription result, with EMPTY_RESULT as a shared instance.
 */
package app.asr;

import app.docs.api.ApiException;

public final class EmptyResultException extends ApiException {

    public static final EmptyResultException EMPTY_RESULT = new EmptyResultException("转写结果为空");

    public EmptyResultException(String str) {
        super(str);
    }
}
