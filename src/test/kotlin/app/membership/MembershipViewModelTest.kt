/*
 * Checks the membership view model over a RestGraph's membership store against a local API server
 * after a real login. refresh loads the usage figures the server holds. purchase with a chosen
 * tier and channel sends one purchase whose product id joins the two names. Each call returns a
 * job, and awaitMain runs the main looper until that job completes.
 */
package app.membership

import android.app.Activity
import app.document.MembershipTier
import auth.RestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import testing.awaitMain

/** The membership view model over the membership store as the graph builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MembershipViewModelTest {
    private val server = ApiServer()
    private val phone = "13800138000"

    @After
    fun stop() = server.close()

    @Test
    fun showsTheServersUsageAndAPurchaseLeavesTheTierFree() {
        val g = RestGraph(RuntimeEnvironment.getApplication(), server.url)
        // Logs in first, so the membership requests carry this phone's session.
        runBlocking { g.auth.sendCode(phone); g.auth.verifyCode(phone, server.sentCode(phone)!!) }
        server.setMembership(phone, ApiServer.Membership(aiChatUsed = 4, transcriptionSecondsUsed = 120))
        val viewModel = MembershipViewModel(g.membership)

        // refresh returns its job; the assertions run only after it completes.
        viewModel.refresh().let { job -> awaitMain { job.isCompleted } }
        assertEquals(4, viewModel.state.value.usage.aiChatUsed)
        assertEquals(120, viewModel.state.value.usage.transcriptionSecondsUsed)

        viewModel.selectedTier.value = MembershipTier.team
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.purchase(activity, PaymentChannel.alipay).let { job -> awaitMain { job.isCompleted } }
        // Team tier with Alipay gives alipay_team; trim strips the quotes that the stored JSON
        // value's toString keeps.
        assertEquals("alipay_team", server.purchases.single()["product_id"].toString().trim('"'))
        // After the purchase completes, the tier the view model holds is still free.
        assertEquals(MembershipTier.free, viewModel.state.value.tier)
    }
}
