/*
 * Runs the whole app from Main as a logged-in user against the local API server, using the shared
 * App helper to launch, click and wait for text. The first test sets server-side membership before
 * launch and checks the usage figures. It checks that a purchase is reported and opens a view
 * intent, and that a tier set later appears on re-entry. The second test syncs a note with its
 * audio file to the server, empties the store and deletes the file, then syncs again to bring both
 * back.
 */
package app.membership

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import notes.NotesStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.ApiServer
import testing.App
import testing.runComposeUiTest

/** Membership and Settings as a user reaches them from Main: usage, purchase, tier, cloud sync. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MembershipAndSettingsJourneyTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun membershipShowsTheUsageAPurchaseOpensThePaymentAppAndStaysFreeAndASetTierShows() = runComposeUiTest {
        App(this).loggedIn().use { app ->
            app.server.setMembership(app.phone, ApiServer.Membership(aiChatUsed = 4, transcriptionSecondsUsed = 120))
            // Membership is set on the server before launch, so the screen's first load already
            // shows these usage figures.
            app.launch()
            app.click("会员")
            app.awaitText("4 次")
            app.awaitText("120 秒")
            app.click("支付宝支付")
            // The server has to record exactly one purchase request before the view intent is
            // checked.
            app.await("the purchase report") { app.server.purchases.size == 1 }
            assertEquals(Intent.ACTION_VIEW, shadowOf(app.activity).nextStartedActivity.action)
            app.awaitText("免费版")
            app.back()
            // The tier is changed on the server after leaving the screen, so re-entering has to
            // load it again to show it.
            app.server.setMembership(app.phone, ApiServer.Membership(tier = "pro", expiresAt = "2027-12-31"))
            app.click("会员")
            app.awaitText("专业版")
        }
    }

    @Test
    fun settingsShowsTheCountsAndSyncUploadsTheNotesThatAFreshInstallRestores() = runComposeUiTest {
        App(this).loggedIn().use { app ->
            val notes = app.graph.notesStoreProvider.get() as NotesStore
            // 64 bytes written under filesDir/audio, with the same file name as the note's
            // audioFileName.
            val audio = File(context.filesDir, "audio/visit.wav").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64) { it.toByte() }) }
            val note = VoiceNote(title = "星河科技首次拜访", transcript = "客户关心报价。", duration = 2.0, audioFileName = "visit.wav")
            notes.addNote(note)
            app.launch()
            app.click("设置")
            app.awaitText("尚未同步")
            app.click("云同步")
            app.click("立即同步")
            // The upload is done once the note has an object key and the not-yet-synced text is
            // gone.
            app.await("the upload") { notes.notes.value.single().audioObjectKey != null && !app.shows("尚未同步") }
            // The server stores the uploaded bytes under that object key.
            assertArrayEquals(audio.readBytes(), app.server.objects[notes.notes.value.single().audioObjectKey])

            // fresh app data: no notes, no audio; syncing brings both back
            notes.replaceNotes(emptyList())
            audio.delete()
            app.click("立即同步")
            // The restore is done when the store holds the original note id again and the audio
            // file exists once more.
            app.await("the restore") { notes.notes.value.map { it.id } == listOf(note.id) && audio.exists() }
            assertFalse(app.shows("尚未同步"))
        }
    }
}
