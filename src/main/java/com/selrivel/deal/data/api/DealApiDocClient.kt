package com.selrivel.deal.data.api

import E6.S_2
import E6.V_2
import android.content.Context
import app.docs.api.DocumentApiClient
import app.docs.api.ErrorEvent
import app.docs.api.ExtractEvent
import app.docs.api.FactAnchor
import app.docs.api.FieldStats
import app.docs.api.ProgressEvent
import app.docs.api.ResultEvent
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import storage.AuthTokenStore

/**
 * 文档后端客户端：事实抽取（SSE）、文档生成、文件下载与健康检查。
 *
 * The request bodies (GenerateFromTemplate, GenerateDocument, DownloadDocument, HealthCheck and
 * streamExtract) take it under its other name, [DocumentApiClient], the class the dependency graph
 * builds; they read the fields and helpers here. Nests DocumentResult, a camelCase counterpart of
 * DocGenerateResponse; the two PDF fields stay null when omitted.
 */
abstract class DealApiDocClient(
    @JvmField val context: Context,
    client: V_2,
    tokenStore: AuthTokenStore,
) {
    /** 文档生成调用结果 */
    @Serializable
    data class DocumentResult(
        val fileId: String,
        val fileName: String,
        val downloadUrl: String,
        val generationMode: String,
        val pdfFileId: String? = null,
        val pdfDownloadUrl: String? = null,
    )

    @JvmField val authTokenStore: AuthTokenStore = tokenStore

    /** The shared client (with the auth header); downloads and the health check use it. */
    @JvmField val baseClient: V_2 = client

    /** A copy of the base client with long read and write timeouts, for generation and extraction. */
    @JvmField val httpClient: Lazy<V_2> = lazy {
        val builder = baseClient.b()
        builder.b(260L, TimeUnit.SECONDS)
        builder.c(120L, TimeUnit.SECONDS)
        V_2(builder)
    }

    /** The document backend, without a trailing slash. */
    val baseUrl: String get() = ServiceUrls.of("docs", "https://docs.service.example").trimEnd('/')

    /** Multipart form of an extraction: the template, the source text or file, anchored facts, locale. */
    fun buildFormData(
        api: DocumentApiClient,
        templateId: String,
        sourceText: String?,
        payload: ByteArray?,
        facts: List<FactAnchor>?,
        locale: String,
    ): RequestBody {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("template_id", templateId)
            .addFormDataPart("locale", locale)
        if (sourceText != null) form.addFormDataPart("source_text", sourceText)
        if (payload != null) {
            form.addFormDataPart("file", "source", payload.toRequestBody("application/octet-stream".toMediaType()))
        }
        if (facts != null) form.addFormDataPart("facts", json.encodeToString(FactAnchor.listSerializer, facts))
        return form.build()
    }

    /** One SSE event of the extraction stream; an unknown event name gives null. */
    fun parseStreamEvent(api: DocumentApiClient, event: String, data: String): ExtractEvent? {
        val obj = json.parseToJsonElement(data).jsonObject
        fun text(key: String) = obj[key]?.jsonPrimitive?.contentOrNull
        return when (event) {
            "progress" -> ProgressEvent(text("step").orEmpty(), text("message").orEmpty(), obj["progress"]?.jsonPrimitive?.doubleOrNull ?: 0.0, text("tier"))
            "result" -> {
                val stats = obj["field_stats"]?.jsonObject
                fun count(key: String) = stats?.get(key)?.jsonPrimitive?.intOrNull ?: 0
                ResultEvent(
                    text("template_id").orEmpty(),
                    text("tier").orEmpty(),
                    (obj["facts"] ?: JsonObject(emptyMap())).toString(),
                    FieldStats(count("total"), count("filled"), count("missing"), count("low_confidence")),
                )
            }
            "error" -> ErrorEvent(text("message") ?: data)
            else -> null
        }
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun baseUrl(client: DealApiDocClient): String = client.baseUrl

        /** The string as a JSON string literal, quotes and escapes included. */
        @JvmStatic
        fun quoteJson(client: DealApiDocClient, value: String): String = JsonPrimitive(value).toString()

        @JvmStatic
        fun parseDocument(client: DealApiDocClient, text: String): DocumentResult {
            val wire = json.decodeFromString(DocGenerateResponse.serializer(), text)
            return DocumentResult(wire.file_id, wire.file_name, wire.download_url, wire.generation_mode, wire.pdf_file_id, wire.pdf_download_url)
        }

        /**
         * Multipart form of a direct generation: the template file, the confirmed facts as
         * `[{"key":…,"value":…}]` (pairs of key and value), and the tier.
         */
        @JvmStatic
        fun formBody(client: DealApiDocClient, name: String, type: String, bytes: ByteArray, facts: List<*>, tier: String): S_2 {
            val factsJson = buildJsonArray {
                facts.forEach { fact ->
                    val (key, value) = fact as Pair<*, *>
                    add(buildJsonObject { put("key", key.toString()); put("value", value.toString()) })
                }
            }
            return S_2(
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", name, bytes.toRequestBody(type.toMediaType()))
                    .addFormDataPart("facts", factsJson.toString())
                    .addFormDataPart("tier", tier)
                    .build()
            )
        }
    }
}
