/*
 * Exercises the share path end to end under Robolectric. An ACTION_SEND intent with an audio URI
 * starts ShareReceiverActivity, which shows a toast and starts MainActivity with the copied file's
 * path. MainActivity then imports the file into the singleton NotesStore, and the note is
 * transcribed through NotesFixture's servers. The deal.url.api property is set when the fixture is
 * built and cleared after each test.
 */
package com.selrivel.deal.share

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.selrivel.deal.R
import com.selrivel.deal.app.DealApplication
import com.selrivel.deal.app.MainActivity
import com.selrivel.deal.data.model.TranscriptionStatus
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.NotesFixture
import testing.awaitMain
import testing.toneWav

/** Audio shared from another app: copied, announced, and imported by MainActivity as a note that transcribes. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareReceiverActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The property is set while the test instance is constructed, before any activity is built, so
     * code that reads deal.url.api gets the fixture's REST server.
     */
    private val fixture = NotesFixture(context, "13800138000").also { System.setProperty("deal.url.api", it.rest.url) }
    /**
     * Taken from the application's singleton component, so it is the same store MainActivity's
     * import writes to.
     */
    private val notes = ((context as DealApplication).generatedComponent() as app.component.SingletonComponentImpl)
        .notesStoreProvider.get() as NotesStore

    @After
    fun stop() {
        System.clearProperty("deal.url.api")
        fixture.close()
    }

    /**
     * Builds and runs the receiver with a SEND intent typed audio/wav whose EXTRA_STREAM is the
     * given URI.
     */
    private fun share(uri: Uri) = Robolectric.buildActivity(
        ShareReceiverActivity::class.java,
        Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, uri),
    ).setup().get()

    @Test
    fun aSharedWavOpensMainActivityWithItsPathAndBecomesADoneNote() {
        val uri = Uri.parse("content://recorder/visit.wav")
        // Registers generated WAV bytes under the URI so the content resolver can open it.
        shadowOf(context.contentResolver).registerInputStream(uri, toneWav(0.5 to 0.0, 1.0 to 0.3, 0.5 to 0.0).inputStream())
        val sender = share(uri)
        assertEquals(context.getString(R.string.deal_share_success), ShadowToast.getTextOfLatestToast())
        // nextStartedActivity returns the intent the receiver started, or null if it started none.
        val started = shadowOf(sender).nextStartedActivity
        assertEquals(ComponentName(context, MainActivity::class.java), started.component)
        // The intent carries the path of the copied file, not the content URI. The single path
        // must end in .wav.
        val paths = started.getStringArrayListExtra(ShareReceiverActivity.EXTRA_PENDING_AUDIO_PATHS)!!
        assertTrue(paths.single().endsWith(".wav"))

        // MainActivity is built with that same intent, so it picks up the pending path.
        Robolectric.buildActivity(MainActivity::class.java, started).setup()
        // Pumps the main thread until the first note reaches done.
        awaitMain { notes.notes.value.firstOrNull()?.status == TranscriptionStatus.done }
        assertTrue(notes.notes.value.single().transcript.isNotBlank())
    }

    @Test
    fun anUnreadableStreamSaysInvalidAudioAndStartsNothing() {
        // No stream is registered for this URI, so opening it fails.
        val sender = share(Uri.parse("content://elsewhere/missing.wav"))
        assertEquals(context.getString(R.string.deal_share_invalid_audio), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(sender).nextStartedActivity)
        // The store stays empty, so nothing was imported.
        assertTrue(notes.notes.value.isEmpty())
    }
}
