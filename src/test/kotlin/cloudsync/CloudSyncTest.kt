/*
 * Tests CloudSyncManager against the local ApiServer. Nothing is sent while sync is off or the
 * user is logged out. Uploaded note audio and generated documents come back on a fresh install.
 * Path-climbing file names from the server are not written, a cut-off download leaves no partial
 * file, and a folder added mid-upload survives. Every Graph builds its own stores and clients on
 * the same application, so a second Graph sees what the first persisted; an optional interceptor
 * can tamper with object requests.
 */
package cloudsync

import android.content.Context
import app.cloudsync.CloudSyncManager
import app.cloudsync.FileTransferRepository
import notes.NotesStore
import archive.ArchiveStore
import auth.RestGraph
import com.selrivel.deal.data.api.SyncPayload
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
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
import okhttp3.Interceptor
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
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
    /**
     * 3000 bytes repeating 0 to 250 (byte 251 wraps back to 0), so a truncated or shifted copy
     * fails the byte comparisons.
     */
    private val audio = ByteArray(3000) { (it % 251).toByte() }

    /** The graph; [onObject] sees each request to a signed object URL (an upload or a download) on its way. */
    private inner class Graph(onObject: Interceptor? = null) {
        val rest = RestGraph(context, server.url)
        val notes = NotesStore(PersistentStore(context))
        val archive = ArchiveStore(PersistentStore(context))
        /**
         * Only requests whose path contains /objects/ reach onObject. API calls pass through
         * unchanged, so login and sync metadata are not affected.
         */
        val client = if (onObject == null) rest.client else rest.client.newBuilder().addInterceptor { chain ->
            if ("/objects/" in chain.request().url.encodedPath) onObject.intercept(chain) else chain.proceed(chain.request())
        }.build()
        val files = FileTransferRepository(context = context, apiService = rest.api, okHttpClient = client)
        val cloud = CloudSyncManager(context = context, api = rest.api, tokenStore = rest.tokenStore, fileTransferRepository = files)

        fun logIn() = runBlocking { rest.auth.sendCode(phone); rest.auth.verifyCode(phone, server.sentCode(phone)!!) }

        /** A recorded note with its audio under filesDir/audio. */
        fun record(name: String) = VoiceNote(title = "客户拜访", duration = 3.0, audioFileName = name).also {
            // The file sits at filesDir/audio/name, the path where the sync tests later expect
            // restored audio.
            File(context.filesDir, "audio/$name").apply { parentFile!!.mkdirs() }.writeBytes(audio)
            notes.addNote(it)
        }
    }

    @After
    fun stop() = server.close()

    @Test
    fun syncOffOrLoggedOutSendsNothing() = runBlocking {
        val g = Graph().apply { logIn() }
        g.record("a.wav")
        // Sync starts disabled, so neither call reaches the server and sync() returns null.
        g.cloud.syncStores(g.notes, g.archive)
        assertNull(g.cloud.sync())

        g.cloud.setSyncEnabled(true)
        g.rest.tokenStore.clear()
        g.cloud.syncStores(g.notes, g.archive)
        assertNull(g.cloud.sync())
        // Only the two login calls reached the server, and the enabled setting carries over into a
        // new Graph.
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
        // Storage counts both uploads: 3000 audio bytes plus the 15 UTF-8 bytes of the document
        // text, 3015 in all.
        assertEquals(audio.size + doc.size.toLong(), server.membership(phone).cloudStorageBytes)

        // a fresh install: no app files, no preferences
        context.filesDir.deleteRecursively()
        context.cacheDir.deleteRecursively()
        // Together with deleting both directories, this leaves nothing local, so everything the
        // fresh graph shows must come from the server.
        listOf("app_prefs", "cloud_sync").forEach { context.getSharedPreferences(it, 0).edit().clear().commit() }
        val fresh = Graph()
        assertTrue(fresh.notes.notes.value.isEmpty() && !fresh.cloud.syncEnabled.value)
        fresh.logIn()
        fresh.cloud.setSyncEnabled(true)
        // One sync both returns the server's snapshot and downloads the audio and the document
        // back to their original paths.
        val snapshot = fresh.cloud.sync()!!
        assertEquals(listOf(note.id to audioKey), snapshot.notes.map { it.id to it.audioObjectKey })
        assertEquals(listOf(docKey), snapshot.archives.single().items.map { it.documentObjectKey })
        assertArrayEquals(audio, File(context.filesDir, "audio/a.wav").readBytes())
        assertArrayEquals(doc, File(context.cacheDir, "docs/quote.docx").readBytes())
        assertNotNull(fresh.cloud.lastSyncTime.value)
    }

    @Test
    fun downloadedFilesWhoseNamesClimbOutOfTheirFoldersAreNotWritten() = runBlocking {
        val g = Graph().apply { logIn() }
        g.cloud.setSyncEnabled(true)
        g.record("a.wav")
        g.cloud.syncStores(g.notes, g.archive)
        val uploaded = g.notes.notes.value.single()
        // The extra note and report name files with ../../ prefixes. The report reuses the
        // uploaded audio's object key, so real bytes are there to download for it.
        val escape = uploaded.copy(id = "x", audioFileName = "../../escape.wav")
        val list = Json.encodeToJsonElement(ListSerializer(VoiceNote.serializer()), listOf(uploaded, escape))
        val report = ArchiveItem(id = "r", title = "报价单", type = "generatedReport", documentFileName = "../../escape.docx",
            documentObjectKey = uploaded.audioObjectKey, createdAt = "2025-01-01")
        val archives = Json.encodeToJsonElement(ListSerializer(ArchiveFolder.serializer()), listOf(ArchiveFolder("f1", "客户A", "2025-01-01", listOf(report))))
        // Uploaded straight through the API rather than the manager, so the next sync downloads
        // this server copy.
        g.rest.api.syncUpload(SyncPayload(notes = buildJsonObject { put("all", list) }, archives = archives))
        File(context.filesDir, "audio/a.wav").delete()
        // Path resolution through a missing directory fails, so docs must exist for the ../..
        // check below to mean anything; audio still exists because only a.wav was deleted.
        File(context.cacheDir, "docs").mkdirs()

        // Both notes are kept in the snapshot, but only the legitimate file is written.
        // filesDir/audio/../../escape.wav resolves above filesDir and stays absent.
        assertEquals(2, g.cloud.sync()!!.notes.size)
        assertArrayEquals(audio, File(context.filesDir, "audio/a.wav").readBytes())
        assertFalse(File(context.filesDir, "audio/../../escape.wav").exists())
        assertFalse(File(context.cacheDir, "docs/../../escape.docx").exists())
    }

    @Test
    fun aDownloadCutShortLeavesNoFileSoTheNextSyncFetchesItWhole() = runBlocking {
        val g = Graph().apply { logIn() }
        g.cloud.setSyncEnabled(true)
        g.record("a.wav")
        g.cloud.syncStores(g.notes, g.archive)
        File(context.filesDir, "audio/a.wav").delete()

        // the connection drops after the first bytes of the file
        val dropping = Graph { chain ->
            val response = chain.proceed(chain.request())
            // Reads the full response, keeps its first 100 bytes, and throws instead of reporting
            // end of data. The reader therefore sees a connection reset after 100 of the 3000
            // bytes.
            val cut = Buffer().write(response.body!!.bytes().copyOf(100))
            val source = object : ForwardingSource(cut) {
                override fun read(sink: Buffer, byteCount: Long): Long =
                    super.read(sink, byteCount).also { if (it == -1L) throw IOException("connection reset") }
            }
            // A null media type and a length of -1 leave the body's size unknown, so the client
            // cannot tell the body is short until the read fails.
            response.newBuilder().body(source.buffer().asResponseBody(null, -1)).build()
        }
        // The dropping graph shares g's persisted login and sync setting. Its result is ignored;
        // only the file's absence is checked.
        dropping.cloud.sync()
        assertFalse(File(context.filesDir, "audio/a.wav").exists())

        g.cloud.sync()
        assertArrayEquals(audio, File(context.filesDir, "audio/a.wav").readBytes())
    }

    @Test
    fun aFolderAddedWhileAReportUploadsIsKept() = runBlocking {
        // Declared lateinit because the interceptor refers to g, which is assigned only after
        // Graph returns.
        lateinit var g: Graph
        g = Graph { chain ->
            // the user adds a folder while the report is on its way up
            g.archive.foldersFlow.value = g.archive.folders.value + ArchiveFolder("f2", "客户B", "2025-01-02", emptyList())
            chain.proceed(chain.request())
        }
        g.logIn()
        g.cloud.setSyncEnabled(true)
        File(context.cacheDir, "docs/quote.docx").apply { parentFile!!.mkdirs() }.writeBytes(audio)
        val report = ArchiveItem(id = "r1", title = "报价单", type = "generatedReport", documentFileName = "quote.docx", createdAt = "2025-01-01")
        g.archive.foldersFlow.value = listOf(ArchiveFolder("f1", "客户A", "2025-01-01", listOf(report)))

        g.cloud.syncStores(g.notes, g.archive)
        assertEquals(listOf("f1", "f2"), g.archive.folders.value.map { it.id })
        assertNotNull(g.archive.folders.value.first().items.single().documentObjectKey)
        // A fresh ArchiveStore reads the persisted list, so f2 must have reached storage as well
        // as memory.
        assertEquals(listOf("f1", "f2"), ArchiveStore(PersistentStore(context)).folders.value.map { it.id })
    }
}
