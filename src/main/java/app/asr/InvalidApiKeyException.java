/*
 * ApiException for a rejected key; TaskSubmitter and UploadPolicyFetcher throw the shared
 * INVALID_API_KEY.
 */
package app.asr;

import app.docs.api.ApiException;

public final class InvalidApiKeyException extends ApiException {

    public static final InvalidApiKeyException INVALID_API_KEY = new InvalidApiKeyException("阿里云 API Key 无效，请在设置中检查");

    public InvalidApiKeyException(String str) {
        super(str);
    }
}
