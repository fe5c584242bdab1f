package app.asr

import app.docs.api.ApiException

/**
 * Getting the upload policy or uploading the audio to OSS failed; the message names the step.
 */
class UploadError(message: String) : ApiException(message)
