/*
 * Shows the login screen under a view model owner whose factory builds LoginViewModel over a
 * RestGraph connected to a local API server. The test enters a phone number and accepts the
 * agreement, then sends a code. It holds the test clock to check that the countdown starts at 60 s
 * and drops to 59 s. The test then types the code the server issued and waits until the auth state
 * moves on from login.
 */
package app.input

import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.login.LoginViewModel
import auth.AuthPhase
import auth.RestGraph
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer

/** The Login route's screen (ComposeScreenHelpers.JoinScreen) with LoginViewModel over the REST stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginScreenTest {
    private val server = ApiServer()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    /** A view-model owner whose factory builds LoginViewModel as the graph does, over the auth repository. */
    private class Owner(graph: RestGraph) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        // Each Owner keeps its own store, so the view model lives only as long as that owner.
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory =
            viewModelFactory { initializer { LoginViewModel(graph.auth) } }
    }

    @Test
    fun sendCodeStartsTheCountdownAndTheSentCodeLogsIn() = runComposeUiTest {
        // Built inside the test so that both the Owner and the final check read the same auth
        // repository.
        val graph = RestGraph(context, server.url)
        val phone = "13800138000"
        setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides Owner(graph), LocalContext provides context) {
                LoginScreen.Content(0, P.facade(currentComposer))
            }
        }
        onNodeWithText("欢迎加入Deal").assertExists()
        // The first text field takes the phone number; the last one, filled below, takes the code.
        onAllNodes(hasSetTextAction()).onFirst().performTextInput(phone)
        onNodeWithText("《用户协议》", substring = true).performClick()
        // The countdown ticks on the test clock: held still, it shows the full 60 s, then one tick later 59 s.
        mainClock.autoAdvance = false
        onNodeWithText("发送验证码").performClick()
        // waitUntil uses a real-time limit, so it keeps working while the clock is held still.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("60s")).fetchSemanticsNodes().isNotEmpty() }
        mainClock.advanceTimeBy(1_000)
        onNodeWithText("59s").assertExists()
        // Auto-advance is turned back on so that the login request and the following waits can
        // proceed.
        mainClock.autoAdvance = true

        // The server records the code it issued for this phone; the non-null assertion fails the
        // test if no code was sent.
        onAllNodes(hasSetTextAction()).onLast().performTextInput(server.sentCode(phone)!!)
        onNodeWithText("登录").performClick()
        // A phone logging in for the first time ends in NeedOnboarding, not in Ready.
        waitUntil(timeoutMillis = 10_000) { graph.auth.state.value.phase == AuthPhase.NeedOnboarding }
    }
}
