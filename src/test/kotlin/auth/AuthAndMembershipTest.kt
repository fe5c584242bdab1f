/*
 * Exercises AuthRepository and MembershipStore from RestGraph against a local ApiServer. Logging
 * in means sendCode followed by verifyCode, using the code the server recorded. A second RestGraph
 * on the same application stands for an app restart, and its restore outcome depends on what the
 * first graph persisted. The tests cover onboarding, restore with a good, invalid or unreachable
 * token, logout, and membership usage, purchase and tier.
 */
package auth

import android.app.Activity
import android.content.Intent
import app.document.MembershipTier
import app.membership.PaymentChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AuthAndMembershipTest {
    /**
     * Each test instance gets its own server, which is closed after the test.
     */
    private val server = ApiServer()
    private val phone = "13800138000"

    private fun graph() = RestGraph(RuntimeEnvironment.getApplication(), server.url)

    @After
    fun stop() = server.close()

    private fun RestGraph.logIn() = runBlocking {
        auth.sendCode(phone)
        auth.verifyCode(phone, server.sentCode(phone)!!)
    }

    @Test
    fun logInOnboardRestoreAndLogOut() = runBlocking {
        val g = graph()
        g.auth.sendCode(phone)
        // Sending a code starts a 60-second cooldown.
        assertEquals(60, g.auth.state.value.cooldownSeconds)
        g.auth.verifyCode(phone, server.sentCode(phone)!!)
        assertEquals(AuthPhase.NeedOnboarding, g.auth.state.value.phase)
        assertNotNull(g.tokenStore.token())

        g.auth.completeOnboarding()
        assertEquals(AuthPhase.Ready, g.auth.state.value.phase)

        val restarted = graph()
        restarted.tokenStore.cachedToken = null
        restarted.auth.restoreSession()
        assertEquals(AuthPhase.Ready, restarted.auth.state.value.phase)

        restarted.auth.logout()
        assertEquals(AuthPhase.NeedLogin, restarted.auth.state.value.phase)
        assertNull(restarted.tokenStore.token())
    }

    @Test
    fun wrongCodeIsRefusedAndStoresNoToken() = runBlocking {
        val g = graph()
        g.auth.sendCode(phone)
        // Picks a code that cannot match: 111111, unless the server sent 111111, in which case
        // 222222.
        val wrong = if (server.sentCode(phone) == "111111") "222222" else "111111"
        assertTrue(runCatching { g.auth.verifyCode(phone, wrong) }.isFailure)
        assertNotNull(g.auth.state.value.errorMessage)
        assertNull(g.tokenStore.token())
    }

    @Test
    fun restoreWithInvalidTokenClearsIt() = runBlocking {
        val g = graph()
        // The server rejects a token it never issued, so restore drops to NeedLogin and clears the
        // token. Restoring again with no token at all also lands on NeedLogin.
        g.tokenStore.setToken("stale")
        g.auth.restoreSession()
        assertEquals(AuthPhase.NeedLogin, g.auth.state.value.phase)
        assertNull(g.tokenStore.token())

        g.tokenStore.clear()
        g.auth.restoreSession()
        assertEquals(AuthPhase.NeedLogin, g.auth.state.value.phase)
    }

    @Test
    fun restoringWhileOfflineKeepsTheSession() = runBlocking {
        val g = graph().apply { logIn() }
        g.auth.completeOnboarding()
        // With the server closed, restore cannot check the token, yet the session stays Ready and
        // the token is kept. An unreachable server is not treated as an invalid token.
        server.close()
        val restarted = graph()
        restarted.tokenStore.cachedToken = null
        restarted.auth.restoreSession()
        assertEquals(AuthPhase.Ready, restarted.auth.state.value.phase)
        assertNotNull(restarted.tokenStore.token())
    }

    @Test
    fun membershipUsageInBothShapesAndTierOnlyFromTheServer() = runBlocking {
        val g = graph().apply { logIn() }
        server.setMembership(phone, ApiServer.Membership(aiChatUsed = 3, transcriptionSecondsUsed = 90))
        // usageNested switches the server between its two shapes of usage response. Both shapes
        // must yield 3 AI chats and 90 transcription seconds.
        for (nested in listOf(true, false)) {
            server.usageNested = nested
            g.membership.await()
            assertEquals(3, g.membership.state.value.usage.aiChatUsed)
            assertEquals(90, g.membership.state.value.usage.transcriptionSecondsUsed)
        }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(g.membership.purchase(activity, MembershipTier.pro, PaymentChannel.wechat))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("weixin://", opened.dataString)
        val report = server.purchases.single()
        // Quotes around the value's string form are trimmed before comparing.
        assertEquals("wechat_pro", report["product_id"].toString().trim('"'))
        assertEquals(report["transaction_id"], report["wechat_order_id"])
        assertEquals(MembershipTier.free, g.membership.state.value.tier)

        server.setMembership(phone, ApiServer.Membership(tier = "PRO", expiresAt = "2027-12-31"))
        g.membership.refresh()
        assertEquals(MembershipTier.pro, g.membership.state.value.tier)
        assertEquals("2027-12-31", g.membership.state.value.expiresAt)
        assertFalse(g.membership.purchasing.value)
    }
}
