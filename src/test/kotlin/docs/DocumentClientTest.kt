/*
 * Checks DocumentApiClient against a local ApiServer, which handles login and membership, and a
 * DocsServer, which handles documents. After login, a plain-text template is filled with facts and
 * downloaded as docx, and the generation is counted against the user's membership. With no token,
 * or with one the server never issued, calls raise UnauthorizedException.
 */
package docs

import app.docs.api.DocumentApiClient
import app.docs.api.UnauthorizedException
import auth.RestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import standin.DocsServer

/** The documents client as the graph builds it (id 12: context, the shared client, the token store). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DocumentClientTest {
    private val rest = ApiServer()
    /**
     * DocsServer is built around the REST server. Its URL is published in deal.url.docs before the
     * client below is created.
     */
    private val docs = DocsServer(rest).also { System.setProperty("deal.url.docs", it.url) }
    private val phone = "13800138001"
    private val graph = RestGraph(RuntimeEnvironment.getApplication(), rest.url)
    /**
     * Shares the graph's HTTP client and token store, so the login done in logIn authorises this
     * client's calls.
     */
    private val client = DocumentApiClient(RuntimeEnvironment.getApplication(), graph.client, graph.tokenStore)

    @After
    fun stop() {
        // Closes the document server before the REST server it was built around.
        docs.close()
        rest.close()
        System.clearProperty("deal.url.docs")
    }

    private fun logIn() = runBlocking {
        graph.auth.sendCode(phone)
        // Verifies with the code the server recorded for this phone. The !! fails the test if none
        // was sent.
        graph.auth.verifyCode(phone, rest.sentCode(phone)!!)
    }

    @Test
    fun directGenerationFillsTheUploadedTemplateAndDownloadsIt() = runBlocking {
        logIn()
        val template = "尽职调查报告\n客户名称：\n年营收：".toByteArray()
        // The third fact has no line in the template, and the expected output shows it appended as
        // a new line.
        val facts = listOf("客户名称" to "星河科技", "年营收" to "1200万元", "签约时间" to "下月")
        val document = client.generateDirect("尽调模板.txt", "text/plain", template, facts, "free")

        val file = client.download(document.fileId, "docx")
        // The returned name keeps the template's base name with the docx extension.
        assertEquals("尽调模板.docx", document.fileName)
        assertEquals(listOf("尽职调查报告", "客户名称：星河科技", "年营收：1200万元", "签约时间：下月"), DocsServer.textLines(file.readBytes()))
        // One direct generation raises the phone's docGenerationUsed to 1.
        assertEquals(1, rest.membership(phone).docGenerationUsed)
    }

    @Test
    fun callsNeedAToken() = runBlocking {
        // There has been no login yet, so the generate call carries no token.
        val unsent = runCatching { client.generate("t", "尽职调查报告", "free", "{}") }.exceptionOrNull()
        // The server never issued this token, so the download must be refused as well.
        graph.tokenStore.setToken("expired")
        val refused = runCatching { client.download("any", "docx") }.exceptionOrNull()

        assertTrue(unsent is UnauthorizedException)
        assertTrue(refused is UnauthorizedException)
    }
}
