package app.docs.api

import com.selrivel.deal.data.api.DealApiDocClient
import http.HttpClient
import android.content.Context
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import storage.AuthTokenStore

/**
 * 文档后端客户端：the name the request bodies and the dependency graph give
 * [DealApiDocClient]; here are the calls that start those bodies, each on the IO dispatcher.
 */
class DocumentApiClient(
    context: Context,
    client: HttpClient,
    tokenStore: AuthTokenStore,
) : DealApiDocClient(context, client, tokenStore) {

    /** GET /health：2xx 为 true，其他状态或网络错误为 false。 */
    suspend fun healthCheck(): Boolean = start(HealthCheck(this, null))

    /** POST /api/documents/generate：按模板与确认后的事实（JSON）生成文档。 */
    suspend fun generate(templateId: String, templateName: String, tier: String, confirmedFacts: String): DocumentResult =
        start(GenerateFromTemplate(this, templateId, templateName, tier, confirmedFacts, null))

    /** POST /api/documents/generate-direct：上传模板文件，用事实（键值对）直接填写。 */
    suspend fun generateDirect(name: String, type: String, bytes: ByteArray, facts: List<Pair<String, String>>, tier: String): DocumentResult =
        start(GenerateDocument(this, name, type, bytes, facts, tier, null))

    /** GET /api/files/{fileId}：下载到 cacheDir/docs/<fileId>.<extension>。 */
    suspend fun download(fileId: String, extension: String): File = start(DownloadDocument(this, fileId, extension, null))

    /** POST /api/facts/extract：SSE 进度与抽取结果。 */
    fun extract(templateId: String, sourceText: String?, payload: ByteArray?, facts: List<FactAnchor>?, locale: String): Flow<ExtractEvent> =
        flow { streamExtract(this, this@DocumentApiClient, templateId, sourceText, payload, facts, locale) }.flowOn(Dispatchers.IO)

    /** Runs one request body (a suspend lambda of scope and continuation) in the caller's coroutine. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> start(body: Function2<Any?, Any?, Any?>): T = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher. The body gets a null first argument and this coroutine's
        // continuation. If it suspends, it returns COROUTINE_SUSPENDED and resumes the
        // continuation later. Otherwise its return value is the result. The cast to T is not
        // checked here, so a body of the wrong type fails only where the caller uses the value.
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> body.invoke(null, cont) } as T
    }
}

/** The health check as a suspend call, the form the report pipeline uses: `HealthCheck(apiClient)()`. */
fun HealthCheck(client: DocumentApiClient): suspend () -> Boolean = client::healthCheck
