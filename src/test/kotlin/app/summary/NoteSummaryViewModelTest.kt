package app.summary

import androidx.lifecycle.SavedStateHandle
import app.audio.AudioPlayer
import app.llm.LlmService
import app.llm.ProviderSettings
import archive.ArchiveStore
import auth.RestGraph
import com.selrivel.deal.data.model.SummaryCard
import com.selrivel.deal.data.model.SummaryDeck
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.data.model.VoiceNote
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService
import testing.awaitMain

/** The note-detail view model (Hilt "u5.u") with the singletons the graph passes it, against the REST and gateway stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoteSummaryViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rest = ApiServer()
    private val gateway = GatewayServer(rest.issuedTokens).start()
    private val graph = RestGraph(context, rest.url)
    private val notes = NotesStore(PersistentStore(context))
    private val prompts = SummaryPromptStore(PersistentStore(context))
    private val settings = ProviderSettings(context)
    private val note = VoiceNote(
        title = "报价沟通", duration = 60.0, audioFileName = "n.wav",
        transcript = "王总：这个报价比去年高了两成。\n李经理：我们可以在交付周期上让一步。\n王总：那下周给我新方案。",
    )
    private val viewModel: NoteSummaryViewModel

    init {
        System.setProperty("deal.url.gateway", gateway.url)
        runBlocking { graph.auth.sendCode(PHONE); graph.auth.verifyCode(PHONE, rest.sentCode(PHONE)!!) }
        notes.addNote(note)
        viewModel = NoteSummaryViewModel(
            SavedStateHandle(mapOf("noteId" to note.id)), notes, ArchiveStore(PersistentStore(context)),
            SummaryService(LlmService(graph.client, graph.tokenStore), settings), prompts, settings, AudioPlayer(context),
        )
    }

    @After
    fun stop() {
        System.clearProperty("deal.url.gateway")
        gateway.close(); rest.close()
    }

    /**
     * Looks the note up again through the view model's own `findNote` on the store's current list.
     * `!!` fails the test if the note is gone.
     */
    private fun stored() = viewModel.findNote(notes.notes.value)!!

    /**
     * Decodes a stored deck and requires exactly one card, and that card must be a Situation.
     * `single` or the cast throws otherwise.
     */
    private fun situation(content: String?) =
        SummaryDeck.json.decodeFromString(SummaryDeck.serializer(), content!!).cards.single() as SummaryCard.Situation

    @Test
    fun generatingASectionStoresItsCardsOnTheNoteAndANewStanceGetsItsOwn() {
        val model = settings.providerState.value.id
        viewModel.generateSection("局势")
        awaitMain { viewModel.generatingState.value.isEmpty() }
        // After generation, the section sits both under the model id and in the plain
        // `sectionContents`, with identical text.
        val plain = stored().sectionContentsByModel!![model]!!["局势"]
        assertEquals("王总：这个报价比去年高了两成", situation(plain).headline)
        assertEquals(plain, stored().sectionContents!!["局势"])

        // the selected tab is the first enabled section, 局势: a new stance generates it for that stance
        viewModel.changeStance("王总")
        awaitMain { viewModel.generatingState.value.isEmpty() }
        // Decoding alone checks that the stance's entry, keyed "局势@王总", holds a valid situation
        // deck.
        situation(stored().sectionContentsByModel!![model]!!["局势@王总"])
        assertTrue(gateway.requests.last()["messages"].toString().contains("代入【王总】的视角"))
        // Generating for a stance leaves the plain 局势 content untouched.
        assertEquals(plain, stored().sectionContents!!["局势"])

        // without force a section that has content is not asked for again
        val asked = gateway.requests.size
        viewModel.toggleSummary("局势", false)
        assertEquals(asked, gateway.requests.size)
    }

    @Test
    fun sectionsAreAddedMovedAndDeletedAndKept() {
        val presets = SummarySection.presets.map { it.tag }
        // A prompt made only of a space adds nothing. The next call's tag has spaces around it and
        // is stored trimmed, so the custom tag appears only once.
        viewModel.addSection("跟进", " ")
        viewModel.addSection(" 跟进 ", "列出下一步")
        assertEquals(presets + "跟进", viewModel.sectionsState.value.map { it.tag })
        val custom = viewModel.sectionsState.value.last()

        // Moving the custom section, which is last, up once places it before the last preset.
        viewModel.moveSectionUp(custom)
        assertEquals(presets.dropLast(1) + "跟进" + presets.last(), viewModel.sectionsState.value.map { it.tag })
        // Moving the first section up changes nothing, and the first tag is still the first
        // preset.
        viewModel.moveSectionUp(viewModel.sectionsState.value.first())
        assertEquals(presets.first(), viewModel.sectionsState.value.first().tag)
        // A new store over fresh persistence returns the same list, so each edit was saved.
        assertEquals(viewModel.sectionsState.value, SummaryPromptStore(PersistentStore(context)).sectionsState.value)

        // Deleting the first preset and then the custom section leaves every preset tag in the
        // saved list. Only the custom one is removed.
        viewModel.deleteSection(viewModel.sectionsState.value.first())
        viewModel.deleteSection(custom)
        assertEquals(presets, SummaryPromptStore(PersistentStore(context)).sectionsState.value.map { it.tag })
    }

    private companion object {
        const val PHONE = "13700137000"
    }
}
