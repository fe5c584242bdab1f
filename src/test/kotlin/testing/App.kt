package testing

import androidx.activity.compose.ActivityContents
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.InternalTestApi
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.runInternalSkikoComposeUiTest
import app.component.SingletonComponentImpl
import auth.AuthRepository
import auth.AuthState
import com.selrivel.deal.app.DealApplication
import com.selrivel.deal.app.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.ApiServer
import standin.DocsServer
import standin.GatewayServer

/**
 * MainActivity as a user starts it, with the REST stand-in at `deal.url.api`, its content in the Compose test
 * harness. The test thread is Android's main looper (Robolectric), where view-model coroutines resume, so the
 * waits here step the frame clock and that looper in turn instead of blocking it.
 */
@OptIn(ExperimentalTestApi::class)
class App(val ui: ComposeUiTest, val server: ApiServer = ApiServer()) : AutoCloseable {
    val phone = "13800138000"
    /**
     * Throws ClassCastException if the application's generated component is not
     * SingletonComponentImpl.
     */
    val graph = (RuntimeEnvironment.getApplication() as DealApplication).generatedComponent() as SingletonComponentImpl
    val auth get() = graph.authRepositoryProvider.get() as AuthRepository
    lateinit var activity: MainActivity
    var docs: DocsServer? = null
    var gateway: GatewayServer? = null

    init {
        // Set in the constructor, so the URL is already in place before loggedIn or launch can
        // run.
        System.setProperty("deal.url.api", server.url)
    }

    /**
     * Logs in and completes onboarding through the repository, as an earlier run of the app would have; the
     * session state is then what a new process starts with (only the stored token and flags remain).
     */
    fun loggedIn(): App = apply {
        runBlocking { auth.sendCode(phone); auth.verifyCode(phone, server.sentCode(phone)!!); auth.completeOnboarding() }
        // Replaces the in-memory state so that launch has to restore the session from what is
        // stored.
        auth.stateFlow.value = AuthState()
    }

    /** The document service and LLM gateway stand-ins at `deal.url.docs` / `deal.url.gateway`, taking the stored token. */
    fun withDocuments(): App = apply {
        docs = DocsServer(server).also { System.setProperty("deal.url.docs", it.url) }
        gateway = GatewayServer().start().also { System.setProperty("deal.url.gateway", it.url) }
        // Needs loggedIn() first; with no stored token the !! throws.
        gateway!!.tokens += auth.tokenStore.token()!!
    }

    fun launch(): App = apply {
        // Frames now advance only when await or settle step the clock, so every wait sets how far
        // the UI moves.
        ui.mainClock.autoAdvance = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ui.setContent(ActivityContents.of(activity))
        // The restored session picks the first screen; then the start route's transition settles.
        await("the session") { auth.state.value.phase.ordinal > 1 }
        settle()
    }

    /** Runs a second of frames and main-looper work: navigation's transitions end. */
    fun settle() = repeat(20) {
        ui.mainClock.advanceTimeBy(50)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
    }

    fun await(what: String, done: () -> Boolean) {
        // The 60 s limit is wall-clock time, not frame time; each pass steps the frames and the
        // main looper by 50 ms.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            // The failure names the awaited thing and the auth state, and dumps the semantics
            // tree.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what (${auth.state.value}) in\n" + ui.onRoot().printToString() }
            ui.mainClock.advanceTimeBy(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            // Gives threads other than this one wall time to run between steps.
            Thread.sleep(5)
        }
    }

    /**
     * substring applies to the text only; content descriptions must match exactly.
     */
    fun shows(text: String, substring: Boolean = false) =
        ui.onAllNodes(hasText(text, substring) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()

    fun awaitText(text: String, substring: Boolean = false) = await(text) { shows(text, substring) }

    fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        awaitText(text, substring)
        // Takes the first match when several nodes carry the text.
        return ui.onAllNodes(hasText(text, substring) or hasContentDescription(text))[0]
    }

    fun click(text: String, substring: Boolean = false) {
        awaitText(text, substring)
        // Lets running transitions end before the click, then lets the click's effects play out.
        settle()
        node(text, substring).performClick()
        settle()
    }

    /** The screen's back control: the one named 返回, else the header's first clickable (an unnamed arrow). */
    fun back() {
        if (shows("返回")) click("返回") else {
            settle()
            // Takes the first clickable node in the whole tree, so it relies on the back arrow
            // coming first.
            ui.onAllNodes(hasClickAction())[0].performClick()
            settle()
        }
    }

    /**
     * Clears the properties so that a later test never inherits this one's URLs.
     */
    override fun close() {
        docs?.close()
        gateway?.close()
        System.clearProperty("deal.url.docs")
        System.clearProperty("deal.url.gateway")
        System.clearProperty("deal.url.api")
        server.close()
    }
}

/**
 * `runComposeUiTest` as the harness runs the app: the scene's coroutines, its effects among them, queue on a
 * [StandardTestDispatcher] that the frame clock drives, so an effect starts after the frame's changes are
 * applied, as on Android (the library's default dispatcher is unconfined and starts it in the middle of the apply).
 */
@OptIn(ExperimentalTestApi::class, InternalTestApi::class, InternalComposeUiApi::class)
fun runComposeUiTest(block: ComposeUiTest.() -> Unit) =
    runInternalSkikoComposeUiTest(coroutineDispatcher = StandardTestDispatcher(), block = block)
