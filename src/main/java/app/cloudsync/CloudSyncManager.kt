/*
 * Keeps voice notes and archive folders in step with a remote service and exposes progress, the
 * last error and the last success time as observable state. sync() downloads a JSON payload,
 * decodes it leniently, has the file transfer repository fetch missing files and returns a
 * snapshot; syncStores() pushes local files first, then the current store contents. Both run only
 * when canSync holds, raise syncing for the duration and lower it in finally. The opt-in and the
 * last success time persist in the "cloud_sync" preferences, so both survive restarts.
 */
package app.cloudsync

import android.content.Context
import archive.ArchiveStore
import storage.AuthTokenStore
import com.selrivel.deal.data.api.SyncPayload
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import app.docs.api.ApiService
import notes.NotesStore

class CloudSyncManager(
    private val context: Context,
    private val api: ApiService,
    tokenStore: AuthTokenStore,
    fileTransferRepository: FileTransferRepository
) {
    private val authTokenStore = tokenStore
    private val cloudStorage = fileTransferRepository
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Set true at the start of each sync or upload and reset in finally, so it drops even when the
     * work throws.
     */
    private val _syncing = MutableStateFlow(value = false)
    val syncing: StateFlow<Boolean> = _syncing.asStateFlow()

    /**
     * Cleared when a run starts and again on success; holds the message of the last failure.
     */
    private val _lastError = MutableStateFlow<String?>(null)
    val lastError: StateFlow<String?> = _lastError.asStateFlow()

    /**
     * A missing key reads as -1, which takeIf turns into null, so only a positive stored time
     * counts.
     */
    private val _lastSyncTime = MutableStateFlow(
        context.getSharedPreferences("cloud_sync", Context.MODE_PRIVATE).getLong("cloud_sync_last_time", -1L).takeIf { time -> time > 0 }
    )
    /** When the last sync or upload finished, in epoch milliseconds; null before the first one. */
    val lastSyncTime: StateFlow<Long?> = _lastSyncTime.asStateFlow()

    /** On-device opt-in for cloud sync. */
    private val _syncEnabled = MutableStateFlow(
        context.getSharedPreferences("cloud_sync", Context.MODE_PRIVATE).getBoolean("cloud_sync_enabled", false)
    )
    val syncEnabled: StateFlow<Boolean> = _syncEnabled.asStateFlow()

    /** Turns the on-device opt-in on or off and keeps the choice. */
    fun setSyncEnabled(enabled: Boolean) {
        _syncEnabled.value = enabled
        context.getSharedPreferences("cloud_sync", Context.MODE_PRIVATE).edit().putBoolean("cloud_sync_enabled", enabled).apply()
    }

    /**
     * Evaluated once at the start of each run; the token is read fresh every time rather than
     * cached.
     */
    private val canSync: Boolean  get() {
        return _syncEnabled.value && !authTokenStore.getToken().isNullOrEmpty()
    }

    /**
     * Accepts a plain list, an object holding an "all" list, or an object of
     * separate lists; separate lists that fail to decode are skipped.
     */
    private fun decodeNotes(payload: JsonElement?): List<VoiceNote> {
        if (payload == null) return emptyList()
        return when (payload) {
            is JsonArray -> json.decodeFromJsonElement(ListSerializer(VoiceNote.serializer()), payload)
            is JsonObject -> {
                // An "all" key wins over any other keys in the same object, and a decode failure
                // here is not caught locally, so it fails the whole sync.
                val allNotes = payload["all"]
                if (allNotes != null) {
                    json.decodeFromJsonElement(ListSerializer(VoiceNote.serializer()), allNotes)
                } else {
                    // For example, {"a":[n1],"b":"x"} yields just n1, because "b" fails to decode
                    // and is dropped.
                    buildList {
                        for (entry in payload.values) {
                            try {
                                val entryNotes = json.decodeFromJsonElement(
                                    ListSerializer(VoiceNote.serializer()),
                                    entry
                                )
                                addAll(elements = entryNotes)
                            } catch (_: Throwable) {
                            }
                        }
                    }
                }
            }

            else -> emptyList()
        }
    }

    suspend fun sync(): CloudSnapshot? {
        if (!canSync) return null
        _syncing.value = true
        _lastError.value = null
        try {
            // A response that is not an object ends the run with null but sets no error.
            val payload = api.syncDownload() as? JsonObject ?: return null
            val notes = decodeNotes(payload["notes"])
            // Unlike the notes, folders that fail to decode become an empty list instead of
            // failing the sync.
            val archives = payload["archives"]?.let { element ->
                runCatching {
                    json.decodeFromJsonElement(
                        ListSerializer(ArchiveFolder.serializer()),
                        element
                    )
                }.getOrNull()
            }.orEmpty()
            // Runs before recordSyncTime, so a failed download keeps the old time and records an
            // error instead.
            cloudStorage.downloadMissingFiles(notes, archives)
            recordSyncTime()
            return CloudSnapshot(notes = notes, archives = archives)
        } catch (e: CancellationException) {
            // A cancelled caller is not a failed sync: it propagates and records no error.
            throw e
        } catch (e: Throwable) {
            // An exception without a message is reported by its class name, such as "IOException".
            _lastError.value = e.localizedMessage ?: e.javaClass.simpleName
            return null
        } finally {
            _syncing.value = false
        }
    }

    private fun recordSyncTime() {
        val now = System.currentTimeMillis()
        _lastSyncTime.value = now
        context.getSharedPreferences("cloud_sync", Context.MODE_PRIVATE).edit().putLong("cloud_sync_last_time", now).apply()
        // Only called after every step has succeeded, so a fresh success always clears a stale
        // error.
        _lastError.value = null
    }

    suspend fun syncStores(notes: NotesStore, archives: ArchiveStore) {
        if (!canSync) return
        _syncing.value = true
        _lastError.value = null
        try {
            // Files go up before the payload, so a file failure stops the run before any metadata
            // is sent.
            cloudStorage.uploadLocalFiles(notes, archives)
            // Takes the stores' current values at this moment; later changes are not included.
            uploadPayload(notes = notes.notes.value, archives = archives.folders.value)
            recordSyncTime()
        } catch (e: Throwable) {
            _lastError.value = e.localizedMessage ?: e.javaClass.simpleName
        } finally {
            _syncing.value = false
        }
    }

    private suspend fun uploadPayload(
        notes: List<VoiceNote>,
        archives: List<ArchiveFolder>
    ) {
        // Wrapped under "all", the shape decodeNotes reads back as its second accepted form.
        val notesJson = buildJsonObject {
            put(
                "all", json.encodeToJsonElement(ListSerializer(VoiceNote.serializer()), notes)
            )
        }
        val archivesJson = json.encodeToJsonElement(
            ListSerializer(ArchiveFolder.serializer()),
            archives
        )
        api.syncUpload(SyncPayload(notes = notesJson, archives = archivesJson))
    }

    companion object
}
