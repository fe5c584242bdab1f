package app.asr

import http.HttpRequestBuilder
import http.MediaType.Companion.toMediaTypeOrNull
import http.MultipartBody
import http.RequestBody.Companion.toRequestBody
import http.call.HttpCall
import multipart.MultipartBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.util.UUID

/**
 * 上传音频到 OSS
 */
internal class OssUploadAction(
    private val uploadParams: JsonObject,
    private val audioBytes: ByteArray,
    private val client: DashScopeClient
) {
    suspend fun upload(): String {
        // A missing key or a JSON null gives UploadError, but an object or array value makes
        // jsonPrimitive throw IllegalArgumentException instead.
        val uploadHost = uploadParams["upload_host"]?.jsonPrimitive?.contentOrNull
            ?: throw UploadError("Missing upload_host")
        val uploadDir = uploadParams["upload_dir"]?.jsonPrimitive?.contentOrNull
            ?: throw UploadError("Missing upload_dir")
        val accessKeyId = uploadParams["oss_access_key_id"]?.jsonPrimitive?.contentOrNull
            ?: throw UploadError("Missing oss_access_key_id")
        val policy = uploadParams["policy"]?.jsonPrimitive?.contentOrNull
            ?: throw UploadError("Missing policy")
        val signature = uploadParams["signature"]?.jsonPrimitive?.contentOrNull
            ?: throw UploadError("Missing signature")
        val acl = uploadParams["x_oss_object_acl"]?.jsonPrimitive?.contentOrNull
            ?: throw UploadError("Missing acl")
        val forbidOverwrite = uploadParams["x_oss_forbid_overwrite"]?.jsonPrimitive?.contentOrNull
            ?: throw UploadError("Missing forbid_overwrite")

        // The name uses the first 8 characters of a random UUID, so uploadDir "a/b" gives a key
        // like "a/b/recording_1c0e7f42.wav"; repeated calls get different keys.
        val fileName = "recording_${UUID.randomUUID().toString().take(8)}.wav"
        val objectKey = "$uploadDir/$fileName"

        // Form fields are appended in call order, so the file part comes after every policy and
        // signature field.
        val multipart = MultipartBuilder(5)
            .setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", accessKeyId)
            .addFormDataPart("policy", policy)
            .addFormDataPart("signature", signature)
            .addFormDataPart("key", objectKey)
            .addFormDataPart("x-oss-object-acl", acl)
            .addFormDataPart("x-oss-forbid-overwrite", forbidOverwrite)
            .addFormDataPart("success_action_status", "200")
            .addFormDataPart(
                "file",
                fileName,
                audioBytes.toRequestBody("audio/wav".toMediaTypeOrNull())
            )
            .build()

        val httpRequest = HttpRequestBuilder().apply {
            url(uploadHost)
            method("POST", multipart)
        }.build()

        val httpResponse = HttpCall(
            client.httpClientHolder.value,
            httpRequest,
            false
        ).execute()
        // use closes the response both when the error is thrown and when the key is returned.
        httpResponse.use { response ->
            if (!response.isSuccessful) {
                // If the response has no body, the message ends with the text "null".
                throw UploadError("OSS upload failed: ${response.body?.string()}")
            }
            // Only the object key is returned; uploadHost is not part of the reference.
            return "oss://$objectKey"
        }
    }
}
