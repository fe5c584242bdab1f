package cloudsync

import android.content.Context
import app.cloudsync.CloudSyncManager
import app.cloudsync.FileTransferRepository
import app.voicenote.ui.NotesStore
import archive.ArchiveStore
import auth.RestGraph
import com.selrivel.deal.data.api.SyncPayload
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.ApiServer
import storage.PersistentStore

/** Cloud sync as the dependency graph builds it (ProviderFactory ids 8, 9, 26, 27) against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CloudSyncTest {
    private val server = ApiServer()
    private val phone = "13800138000"
    private val context: Context = RuntimeEnvironment.getApplication()
    private val audio = ByteArray(3000) { (it % 251).toByte() }

    private inner class Graph {
        val rest = RestGraph(context, server.url)
        val notes = NotesStore(PersistentStore(context))
        val archive = ArchiveStore(PersistentStore(context))
        val files = FileTransferRepository(context = context, apiService = rest.api, okHttpClient = rest.client)
        val cloud = CloudSyncManager(context = context, api = rest.api, tokenStore = rest.tokenStore, fileTransferRepository = files)

        fun logIn() = runBlocking { rest.auth.sendCode(phone); rest.auth.verifyCode(phone, server.sentCode(phone)!!) }

        /** A recorded note with its audio under filesDir/audio. */
        fun record(name: String) = VoiceNote(title = "客户拜访", duration = 3.0, audioFileName = name).also {
            File(context.filesDir, "audio/$name").apply { parentFile!!.mkdirs() }.writeBytes(audio)
            notes.add(it)
        }
    }

    @After
    fun stop() = server.close()

    @Test
    fun syncOffOrLoggedOutSendsNothing() = runBlocking {
        val g = Graph().apply { logIn() }
        g.record("a.wav")
        g.cloud.syncStores(g.notes, g.archive)
        assertNull(g.cloud.sync())

        g.cloud.setSyncEnabled(true)
        g.rest.tokenStore.clear()
        g.cloud.syncStores(g.notes, g.archive)
        assertNull(g.cloud.sync())
        assertEquals(listOf("api/auth/send-code", "api/auth/verify"), server.requests)
        assertNull(g.cloud.lastSyncTime.value)
        assertTrue(Graph().cloud.syncEnabled.value)
    }

    @Test
    fun uploadsNotesFoldersAndFilesAndAFreshInstallRestoresThem() = runBlocking {
        val g = Graph().apply { logIn() }
        g.cloud.setSyncEnabled(true)
        val note = g.record("a.wav")
        val doc = "报价单正文".encodeToByteArray()
        // where the documents client saves a generated document (DownloadDocument: cacheDir/docs)
        File(context.cacheDir, "docs/quote.docx").apply { parentFile!!.mkdirs() }.writeBytes(doc)
        val report = ArchiveItem(id = "r1", title = "报价单", type = "generatedReport", documentFileName = "quote.docx", createdAt = "2025-01-01")
        g.archive.foldersFlow.value = listOf(ArchiveFolder("f1", "客户A", "2025-01-01", listOf(report)))
        g.archive.save()

        g.cloud.syncStores(g.notes, g.archive)
        assertNull(g.cloud.lastError.value)
        val audioKey = g.notes.notes.value.single().audioObjectKey!!
        val docKey = g.archive.folders.value.single().items.single().documentObjectKey!!
        assertArrayEquals(audio, server.objects[audioKey])
        assertArrayEquals(doc, server.objects[docKey])
        assertEquals(audio.size + doc.size.toLong(), server.membership(phone).cloudStorageBytes)

        // a fresh install: no app files, no preferences
        context.filesDir.deleteRecursively()
        context.cacheDir.deleteRecursively()
        listOf("app_prefs", "cloud_sync").forEach { context.getSharedPreferences(it, 0).edit().clear().commit() }
        val fresh = Graph()
        assertTrue(fresh.notes.notes.value.isEmpty() && !fresh.cloud.syncEnabled.value)
        fresh.logIn()
        fresh.cloud.setSyncEnabled(true)
        val snapshot = fresh.cloud.sync()!!
        assertEquals(listOf(note.id to audioKey), snapshot.notes.map { it.id to it.audioObjectKey })
        assertEquals(listOf(docKey), snapshot.archives.single().items.map { it.documentObjectKey })
        assertArrayEquals(audio, File(context.filesDir, "audio/a.wav").readBytes())
        assertArrayEquals(doc, File(context.cacheDir, "docs/quote.docx").readBytes())
        assertNotNull(fresh.cloud.lastSyncTime.value)
    }

    @Test
    fun aDownloadedNoteWhoseFileClimbsOutOfTheAudioFolderIsNotWritten() = runBlocking {
        val g = Graph().apply { logIn() }
        g.cloud.setSyncEnabled(true)
        g.record("a.wav")
        g.cloud.syncStores(g.notes, g.archive)
        val uploaded = g.notes.notes.value.single()
        val escape = uploaded.copy(id = "x", audioFileName = "../../escape.wav")
        val list = Json.encodeToJsonElement(ListSerializer(VoiceNote.serializer()), listOf(uploaded, escape))
        g.rest.api.syncUpload(SyncPayload(notes = buildJsonObject { put("all", list) }, archives = JsonArray(emptyList())))
        File(context.filesDir, "audio/a.wav").delete()

        assertEquals(2, g.cloud.sync()!!.notes.size)
        assertArrayEquals(audio, File(context.filesDir, "audio/a.wav").readBytes())
        assertFalse(File(context.filesDir, "audio/../../escape.wav").exists())
    }
}
