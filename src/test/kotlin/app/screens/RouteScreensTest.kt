/*
 * Shows several route screens over view models built on one RestGraph that is already logged in
 * through the local API server. The launch and onboarding screens share one composition and move a
 * first-time phone from onboarding to ready. The membership screen shows server-set usage and
 * handles a purchase. The settings screen turns cloud sync on, switches the model provider and
 * logs out. Each check waits on the main looper for the auth state, or for the view model state,
 * that the screen changes.
 */
package app.screens

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.auth.AuthViewModel
import app.cloudsync.CloudSyncManager
import app.cloudsync.FileTransferRepository
import app.llm.ProviderSettings
import app.onboarding.OnboardingScreen
import app.profile.ProfileViewModel
import app.settings.SettingsViewModel
import archive.SettingsScreen
import archive.ArchiveStore
import auth.AuthPhase
import auth.RestGraph
import home.MembershipRouteScreen
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import storage.PersistentStore
import testing.awaitMain
import app.membership.MembershipViewModel

/**
 * The Launch, Onboarding, Membership and Settings route screens, with their view models built as the
 * graph builds them over the REST stand-in; Launch and Membership through the graph's call shape.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RouteScreensTest {
    private val server = ApiServer()
    private val phone = "13800138000"
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Logging in during construction gives every test a session and a phone in the onboarding
     * phase.
     */
    private val rest = RestGraph(context, server.url).apply {
        runBlocking { auth.sendCode(phone); auth.verifyCode(phone, server.sentCode(phone)!!) }
    }

    @After
    fun stop() = server.close()

    @Test
    fun launchShowsWhileRestoringAndStartCompletesOnboarding() = runComposeUiTest {
        val viewModel = AuthViewModel(rest.auth)
        setContent {
            // Both screens are composed together, so the launch title and the start button are on
            // screen at the same time.
            LaunchScreen.Content(0, P.facade(currentComposer))
            OnboardingScreen.Content(viewModel)
        }
        onNodeWithText("Deal").assertExists()
        // A phone logging in for the first time stays in NeedOnboarding until start is pressed.
        assertEquals(AuthPhase.NeedOnboarding, rest.auth.state.value.phase)
        onNodeWithText("现在开始").performClick()
        // Pressing start moves the auth state to Ready asynchronously.
        awaitMain { rest.auth.state.value.phase == AuthPhase.Ready }
    }

    @Test
    fun membershipShowsTheUsageAndAPurchaseLeavesTheTierFree() = runComposeUiTest {
        // Usage is set on the server before the view model is built, so its first load returns
        // these figures.
        server.setMembership(phone, ApiServer.Membership(aiChatUsed = 4, transcriptionSecondsUsed = 120))
        val viewModel = MembershipViewModel(rest.membership)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        setContent {
            CompositionLocalProvider(LocalContext provides activity) {
                MembershipRouteScreen({}, viewModel, currentComposer, 0)
            }
        }
        waitForIdle()
        // waitForIdle lets composition start the load, and awaitMain runs the looper until the
        // figures arrive.
        awaitMain { viewModel.state.value.usage.aiChatUsed == 4 }
        onNodeWithText("4 次").assertExists()
        onNodeWithText("120 秒").assertExists()

        onNodeWithText("支付宝支付").performClick()
        // Waits until the server has the purchase and the view model has stopped purchasing before
        // checking the tier.
        awaitMain { server.purchases.size == 1 && !viewModel.purchasing.value }
        onNodeWithText("免费版").assertExists()
    }

    @Test
    fun settingsTurnsSyncOnAndLogsOut() = runComposeUiTest {
        val notes = NotesStore(PersistentStore(context))
        val archive = ArchiveStore(PersistentStore(context))
        val files = FileTransferRepository(context = context, apiService = rest.api, okHttpClient = rest.client)
        val cloud = CloudSyncManager(context = context, api = rest.api, tokenStore = rest.tokenStore, fileTransferRepository = files)
        val profile = ProfileViewModel(rest.auth, rest.membership, notes, archive, cloud)
        // The settings view model uses the same notes store as the profile view model.
        val settings = SettingsViewModel(ProviderSettings(context), notes)
        setContent { SettingsScreen({}, profile, settings) }
        // Sync has not run yet, so the status shows not yet synced.
        onNodeWithText("尚未同步").assertExists()

        onNodeWithText("云同步").performClick()
        // The click flips the profile's sync flag straight away, without waiting.
        assertTrue(profile.syncEnabled.value)
        onNodeWithText("deepseek").performClick()
        // Picking a provider's row makes that provider the current setting.
        assertEquals("deepseek", settings.provider.value.key)

        onNodeWithText("退出登录").performClick()
        awaitMain { rest.auth.state.value.phase == AuthPhase.NeedLogin }
        // Logging out clears the token store as well as moving to NeedLogin.
        assertNull(rest.tokenStore.token())
    }
}
