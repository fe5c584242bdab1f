package summary

import app.llm.AuthRequiredError
import app.llm.HttpStatusError
import app.llm.LlmService
import app.llm.LlmIntent
import app.llm.LlmProvider
import app.llm.LlmRequest
import app.llm.ProviderSettings
import com.selrivel.deal.data.model.SummaryCard
import com.selrivel.deal.data.model.SummaryDeck
import com.selrivel.deal.data.model.SummarySection
import http.HttpClient
import http.HttpClientBuilder
import http.interceptors
import app.docs.api.AuthInterceptor
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.GatewayServer
import storage.AuthTokenStore
import storage.PreferencesProvider

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SummaryServiceTest {
    private val gateway = GatewayServer().start().also {
        System.setProperty("deal.url.gateway", it.url)
        // The gateway accepts only tokens in this set; the rejected-token test switches to
        // "expired", which is absent.
        it.tokens += "token-1"
    }
    private val context = RuntimeEnvironment.getApplication()
    private val tokens = AuthTokenStore(PreferencesProvider(context)).also { it.setToken("token-1") }
    private val settings = ProviderSettings(context)

    /**
     * The one token store feeds both the interceptor and LlmService; the rejected-token test
     * expects it to be emptied after a refusal.
     */
    private val llm = LlmService(HttpClient(HttpClientBuilder().apply { interceptors.add(AuthInterceptor(tokens)) }), tokens)
    private val service = SummaryService(llm, settings)

    private val transcript = "王总：这个报价比去年高了两成。李经理：我们可以在交付周期上让一步。王总：那下周三之前给我新方案。"

    @After
    fun tearDown() {
        gateway.close()
        System.clearProperty("deal.url.gateway")
    }

    private fun preset(tag: String) = SummarySection.presets.first { it.tag == tag }
    /**
     * Reads one field of the last request body; !! fails the test if that key was not sent.
     */
    private fun sent(key: String) = gateway.requests.last()[key]!!.jsonPrimitive.content
    /**
     * Message 0 holds the instruction text, checked for the format constraint; message 1 holds the
     * user text with the transcript.
     */
    private fun sentMessage(index: Int) =
        gateway.requests.last()["messages"]!!.jsonArray[index].jsonObject["content"]!!.jsonPrimitive.content

    @Test
    fun structuredSectionDecodesToCardsFromPreferredProvider() = runBlocking {
        // The provider choice is mimo, yet the structured section is expected to go to deepseek in
        // json_object mode, while the plain note summary in the next test goes to mimo.
        settings.setProvider(LlmProvider.mimo)
        val result = service.summarize(preset("局势"), transcript, null) as SummaryResult.Success
        val card = SummaryDeck.json.decodeFromString(SummaryDeck.serializer(), result.text).cards.single() as SummaryCard.Situation
        assertEquals("王总：这个报价比去年高了两成", card.headline)
        assertEquals("李经理：我们可以在交付周期上让一步", card.verdict)
        assertEquals(3, card.leverage.size)
        assertEquals("deepseek", sent("provider"))
        assertEquals("json_object", sent("response_format"))
    }

    @Test
    fun noteSummaryIsMarkdownFromSelectedProvider() = runBlocking {
        settings.setProvider(LlmProvider.mimo)
        val text = service.summarize(transcript)!!
        assertTrue(text, text.startsWith("### 要点（共 **3** 句）\n- 王总：这个报价比去年高了两成"))
        assertEquals("mimo", sent("provider"))
        assertTrue(sentMessage(0).contains("全局格式硬约束"))
    }

    @Test
    fun quotesOfLongTranscriptSendHeadTailAndMiddleCandidates() = runBlocking {
        val filler = "今天天气还不错大家都挺好的。"
        // The filler is 14 characters, so each run of 250 is 3500. The quote sits about 3500
        // characters from either end, beyond the head and tail that are sent, and survives only as
        // a middle candidate.
        val content = "开场白。" + filler.repeat(250) + "王总：我们的底线是预算不能超过三百万。" + filler.repeat(250) + "最后约好周五再谈。"
        val result = service.summarize(preset("金句"), content, null) as SummaryResult.Success
        val quote = SummaryDeck.json.decodeFromString(SummaryDeck.serializer(), result.text).cards.single() as SummaryCard.Quote
        assertEquals("我们的底线是预算不能超过三百万", quote.items.single().content)
        assertEquals("王总", quote.items.single().speaker)
        val user = sentMessage(1)
        assertTrue(user.contains("【转写开头】\n开场白。") && user.endsWith("最后约好周五再谈。"))
        // Shorter than the input: much of the filler between head, candidates and tail is not
        // sent.
        assertTrue(user.length < content.length)
    }

    @Test
    fun titleIsFirstClauseOfContent() = runBlocking {
        // The bracketed speaker tag is dropped and the title ends at the first comma.
        assertEquals("明天下午三点签合同", service.generateTitle("【张三】明天下午三点签合同，价格按上次说的"))
    }

    @Test
    fun emptyTranscriptIsNoInputWithoutRequest() = runBlocking {
        // Empty input returns before any HTTP call, which the empty request log confirms.
        assertEquals(SummaryResult.Empty(EmptyReason.NoInput), service.summarize(preset("局势"), "", null))
        assertTrue(gateway.requests.isEmpty())
    }

    @Test
    fun rejectedTokenIsClearedAndAuthRequired() = runBlocking {
        // "expired" is not in gateway.tokens, so the gateway refuses it.
        tokens.setToken("expired")
        val result = service.summarize(preset("人物"), transcript, null)
        assertEquals(SummaryResult.Failure(FailureReason.Llm(AuthRequiredError.AUTH_REQUIRED_INSTANCE)), result)
        // After the refusal the stored token is cleared.
        assertNull(tokens.token())
    }

    @Test
    fun providerOutageFailsSummaryAndStreamErrorEvent() = runBlocking {
        // The gateway answers 502 for deepseek. The structured section goes there, so summarize
        // fails with that status.
        gateway.unavailable += "deepseek"
        val result = service.summarize(preset("局势"), transcript, null) as SummaryResult.Failure
        assertEquals(502, ((result.reason as FailureReason.Llm).error as HttpStatusError).code)

        // The same summary request for either provider, so the two streams below differ only in
        // the target.
        fun request(provider: LlmProvider) = LlmRequest.create(provider, "概括", "对话：\n\n$transcript", 0.3, 256, intent = LlmIntent.summary)
        val streamed = llm.stream(request(LlmProvider.qwen)).toList()
        // qwen is not marked unavailable, so it streams more than one chunk, and the joined chunks
        // end with the transcript's last line.
        assertTrue(streamed.size > 1 && streamed.joinToString("").endsWith("\n- 王总：那下周三之前给我新方案"))
        // The deepseek stream fails while being collected; the exception is taken out and cast to
        // read its status and body.
        val error = runCatching { llm.stream(request(LlmProvider.deepseek)).toList() }.exceptionOrNull() as HttpStatusError
        assertEquals(502 to "deepseek 服务暂不可用", error.code to error.body)
    }
}
