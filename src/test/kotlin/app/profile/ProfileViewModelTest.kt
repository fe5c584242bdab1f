/*
 * Tests the profile view model built, like the app, over auth, membership, notes and archive
 * stores, and a cloud sync manager using the RestGraph's API, token store and HTTP client. Graph
 * wires all of these and logs in when it is constructed. Two Graphs built in one test therefore
 * share the device storage and the server account. syncNow's job is awaited on the main looper.
 * One test syncs a note, an archive item and an audio file, wipes local storage, then has a fresh
 * Graph sync them back. The other checks that logout ends the session.
 */
package app.profile

import android.content.Context
import app.cloudsync.CloudSyncManager
import app.cloudsync.FileTransferRepository
import app.sync.ProfileStats
import archive.ArchiveStore
import auth.AuthPhase
import auth.RestGraph
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import kotlinx.coroutines.runBlocking
import notes.NotesStore
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import storage.PersistentStore
import testing.awaitMain

/** The profile view model (Hilt "B5.v") over the stores, auth, membership and cloud sync as the graph builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileViewModelTest {
    private val server = ApiServer()
    private val phone = "13800138000"
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * An inner class, so it uses the test's server, phone and context; every instance logs in
     * again with a newly sent code.
     */
    private inner class Graph {
        val rest = RestGraph(context, server.url)
        val notes = NotesStore(PersistentStore(context))
        val archive = ArchiveStore(PersistentStore(context))
        val files = FileTransferRepository(context = context, apiService = rest.api, okHttpClient = rest.client)
        val cloud = CloudSyncManager(context = context, api = rest.api, tokenStore = rest.tokenStore, fileTransferRepository = files)
        val viewModel = ProfileViewModel(rest.auth, rest.membership, notes, archive, cloud)

        init {
            runBlocking { rest.auth.sendCode(phone); rest.auth.verifyCode(phone, server.sentCode(phone)!!) }
        }

        // Starts a sync and runs the main looper until its job completes.
        fun syncNow() = viewModel.syncNow().let { job -> awaitMain { job.isCompleted } }
    }

    @After
    fun stop() = server.close()

    @Test
    fun syncNowUploadsAndAFreshInstallsSyncRestoresTheStores() {
        val g = Graph()
        // Sync is turned on before syncNow, so that the upload runs.
        g.viewModel.setSyncEnabled(true)
        val audio = ByteArray(2000) { it.toByte() }
        File(context.filesDir, "audio/a.wav").apply { parentFile!!.mkdirs() }.writeBytes(audio)
        val note = VoiceNote(title = "客户拜访", duration = 2.0, audioFileName = "a.wav").also(g.notes::addNote)
        // The archive item points at the note through noteId.
        val item = ArchiveItem(id = "i1", title = "客户拜访", type = "recording", noteId = note.id, createdAt = "2025-01-01")
        g.archive.foldersFlow.value = listOf(ArchiveFolder("f1", "客户A", "2025-01-01", listOf(item)))
        g.syncNow()
        // A null lastError after the job completes means the sync reported no failure.
        assertNull(g.cloud.lastError.value)

        // Deleting files and clearing both preference files leaves only the server's copy of the
        // data.
        context.filesDir.deleteRecursively()
        listOf("app_prefs", "cloud_sync").forEach { context.getSharedPreferences(it, 0).edit().clear().commit() }
        val fresh = Graph()
        // Before any sync, the fresh stores count nothing.
        assertEquals(ProfileStats(0, 0, 0), fresh.viewModel.stats.value)
        fresh.viewModel.setSyncEnabled(true)
        fresh.syncNow()
        assertEquals(listOf(note.id), fresh.notes.notes.value.map { it.id })
        assertEquals(listOf("f1" to listOf("i1")), fresh.archive.folders.value.map { it.id to it.items.map(ArchiveItem::id) })
        assertArrayEquals(audio, File(context.filesDir, "audio/a.wav").readBytes())
        // The stats update asynchronously from the restored stores, so the test waits for them.
        awaitMain { fresh.viewModel.stats.value == ProfileStats(1, 1, 1) }
        // what was restored stays on the device
        assertEquals(listOf(note.id), NotesStore(PersistentStore(context)).notes.value.map { it.id })
    }

    @Test
    fun logoutClearsTheSession() {
        val g = Graph()
        // logout returns its job, and the state is read only after the job completes.
        val job = g.viewModel.logout()
        awaitMain { job.isCompleted }
        assertEquals(AuthPhase.NeedLogin, g.viewModel.authState.value.phase)
        // The stored token is removed along with the session.
        assertNull(g.rest.tokenStore.token())
    }
}
