package app.summary

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.audio.AudioPlayer
import app.deal.nav.NoteDetailRouteScreen
import app.llm.LlmService
import app.llm.ProviderSettings
import archive.ArchiveStore
import auth.RestGraph
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.ApiServer
import standin.GatewayServer
import storage.PersistentStore
import summary.SummaryService
import testing.quoteTalk

/**
 * The note-detail route as the graph reaches it (app.deal.nav.NoteDetailRouteScreen), its view model built with the
 * singletons the graph gives u5.u, against the REST and gateway stand-ins.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoteDetailScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val rest = ApiServer()
    private val gateway = GatewayServer(rest.issuedTokens).start()
    private val graph = RestGraph(context, rest.url)
    private val notes = NotesStore(PersistentStore(context))
    private val settings = ProviderSettings(context)
    /**
     * One situation card. Its headline, verdict, leverage label and evidence, and stage topic are
     * the strings the test later looks for on screen.
     */
    private val situation = """{"cards":[{"type":"situation","headline":"价格博弈·僵持中","verdict":"王总两次压价，但主动问了交付节点。",""" +
        """"tone":"warning","leverage":[{"label":"主动权","value":40,"evidence":"报价被压两成"}],""" +
        """"stages":[{"stage":"报价","topic":"年度报价上调","status":"stuck"}]}]}"""
    /**
     * The content is keyed by the current provider's id, so the first section already has content
     * and opening the tab needs no request.
     */
    private val note = quoteTalk().copy(
        sectionContentsByModel = mapOf(settings.providerState.value.id to mapOf("局势" to situation)),
    )
    /**
     * The screen's view model comes from this owner's default factory. The SavedStateHandle's
     * `noteId` selects the note stored in `init`.
     */
    private val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory = viewModelFactory {
            initializer {
                NoteSummaryViewModel(
                    SavedStateHandle(mapOf("noteId" to note.id)), notes, ArchiveStore(PersistentStore(context)),
                    SummaryService(LlmService(graph.client, graph.tokenStore), settings),
                    SummaryPromptStore(PersistentStore(context)), settings, AudioPlayer(context),
                )
            }
        }
    }

    init {
        System.setProperty("deal.url.gateway", gateway.url)
        runBlocking { graph.auth.sendCode(PHONE); graph.auth.verifyCode(PHONE, rest.sentCode(PHONE)!!) }
        notes.addNote(note)
    }

    @After
    fun stop() {
        System.clearProperty("deal.url.gateway")
        gateway.close(); rest.close()
    }

    private fun ComposeUiTest.showScreen() = setContent {
        CompositionLocalProvider(LocalContext provides context, LocalViewModelStoreOwner provides owner) {
            NoteDetailRouteScreen({}, currentComposer, 0)
        }
    }

    /** Waits, running the main looper (view-model coroutines resume there), until [text] is shown. */
    private fun ComposeUiTest.awaitText(text: String) = waitUntil(timeoutMillis = 20_000) {
        // Each poll runs the main looper for 50 ms so that queued view-model work can finish. The
        // wait gives up after 20 s.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun transcriptThenSummaryCardsAndASectionGeneratedOnTheGateway() = runComposeUiTest {
        showScreen()
        onNodeWithText("这个报价比去年高了两成。").assertExists()
        onNodeWithText("00:00:04").assertExists()

        onNodeWithText("AI总结").performClick()
        // The card fields are checked with no wait, which shows that the stored 局势 JSON is
        // rendered straight away.
        for (field in listOf("价格博弈·僵持中", "王总两次压价，但主动问了交付节点。", "主动权", "报价被压两成", "年度报价上调")) {
            onNodeWithText(field).assertExists()
        }

        // 人物 has no content yet: selecting it asks the gateway for the section
        onNodeWithText("人物").performClick()
        awaitText("李经理")
        onNodeWithText("王总").assertExists()
        // Exactly one request for the whole test, so the stored 局势 section was never asked for
        // again.
        assertEquals(1, gateway.requests.size)
        val stored = notes.notes.value.single().sectionContentsByModel!![settings.providerState.value.id]!!
        // The generated 人物 content is stored under the same provider id, next to the 局势 content
        // that was already there.
        assertEquals(setOf("局势", "人物"), stored.keys)
    }

    private companion object {
        /**
         * The same number is used for sending and for reading back the code, so verification
         * matches.
         */
        const val PHONE = "13700137000"
    }
}
