package testing

import android.content.Context
import app.asr.DashScopeClient
import app.asr.KeyStore
import app.audio.AudioContextHolder
import app.llm.LlmService
import app.llm.ProviderSettings
import app.voice.NotesViewModel
import auth.RestGraph
import com.selrivel.deal.data.model.TranscriptSegment
import com.selrivel.deal.data.model.VoiceNote
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import standin.ApiServer
import standin.DashScopeServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService

/**
 * NotesViewModel as the graph builds it on [context], over the REST, gateway and DashScope stand-ins, with
 * [phone] logged in.
 */
class NotesFixture(context: Context, phone: String) : AutoCloseable {
    val rest = ApiServer()
    /**
     * Shares the REST server's set of issued tokens, so the token from the login below is accepted
     * without being copied in.
     */
    val gateway = GatewayServer(rest.issuedTokens).start()
    val dashScope = DashScopeServer(keys = setOf("test-key"))
    val graph = RestGraph(context, rest.url)
    val notes = NotesStore(PersistentStore(context))
    val viewModel: NotesViewModel

    /**
     * The three properties are set before login and before the view model and its clients are
     * constructed.
     */
    init {
        System.setProperty("deal.url.gateway", gateway.url)
        System.setProperty("deal.url.dashscope", dashScope.baseUrl)
        System.setProperty("deal.dashscope.key", "test-key")
        runBlocking { graph.auth.sendCode(phone); graph.auth.verifyCode(phone, rest.sentCode(phone)!!) }
        viewModel = NotesViewModel(
            context, notes, AudioContextHolder(context), DashScopeClient(KeyStore()),
            SummaryService(LlmService(graph.client, graph.tokenStore), ProviderSettings(context)),
        )
    }

    override fun close() {
        // Clears all three properties, so a later fixture does not inherit these URLs or the key.
        listOf("deal.url.gateway", "deal.url.dashscope", "deal.dashscope.key").forEach(System::clearProperty)
        dashScope.close(); gateway.close(); rest.close()
    }
}

/** A three-line price talk between 王总 and 李经理, its segments at 0, 4 and 9 s of the 12 s recording `n.wav`. */
fun quoteTalk() = VoiceNote(
    title = "报价沟通", duration = 12.0, audioFileName = "n.wav",
    transcript = "王总：这个报价比去年高了两成。\n李经理：我们可以在交付周期上让一步。\n王总：那下周给我新方案。",
    segments = listOf(
        TranscriptSegment("王总", "这个报价比去年高了两成。", 0.0),
        TranscriptSegment("李经理", "我们可以在交付周期上让一步。", 4.0),
        TranscriptSegment("王总", "那下周给我新方案。", 9.0),
    ),
)
