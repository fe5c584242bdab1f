/*
 * Gathers the profile screen's state from the auth, membership, notes, archive and cloud sync
 * stores, and forwards the sync switch and logout. stats recomputes its counts whenever the notes
 * or folders change. syncNow first pulls a cloud snapshot and merges it into the local stores,
 * then uploads. The merge only adds notes, folders and items whose ids are missing locally and
 * never replaces what is already here.
 */
package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloudsync.CloudSnapshot
import app.cloudsync.CloudSyncManager
import app.membership.MembershipState
import app.membership.MembershipStore
import app.sync.ProfileStats
import archive.ArchiveStore
import auth.AuthRepository
import auth.AuthState
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import notes.NotesStore

/**
 * 我的 / 设置页 ViewModel：账号与会员、笔记与归档统计、云同步开关与立即同步、上次同步时间、退出登录。
 */
class ProfileViewModel(
    val authStore: AuthRepository,
    val membershipStore: MembershipStore,
    val notesStore: NotesStore,
    val archiveStore: ArchiveStore,
    val cloudSync: CloudSyncManager,
) : ViewModel() {

    val authState: StateFlow<AuthState> = authStore.state
    val membership: StateFlow<MembershipState> = membershipStore.state

    /** 笔记数、文件夹数、归档条目数，随两个仓库更新。 */
    val stats: StateFlow<ProfileStats> = combine(notesStore.notes, archiveStore.folders, ::statsOf)
        .stateIn(viewModelScope, SharingStarted.Eagerly, statsOf(notesStore.notes.value, archiveStore.folders.value))

    val syncEnabled: StateFlow<Boolean> = cloudSync.syncEnabled
    val syncing: StateFlow<Boolean> = cloudSync.syncing
    val syncError: StateFlow<String?> = cloudSync.lastError

    /** 上次同步完成的时间（毫秒），从未同步时为 null。 */
    val lastSyncTime: StateFlow<Long?> = cloudSync.lastSyncTime

    fun setSyncEnabled(enabled: Boolean) = cloudSync.setSyncEnabled(enabled)

    /**
     * 立即同步：先取回云端的笔记与文件夹并入本地，再上传本地的全部内容。
     * The manager does nothing while sync is off or nobody is logged in; file transfers block, so
     * the work runs on the IO dispatcher.
     */
    fun syncNow(): Job = viewModelScope.launch(Dispatchers.IO) {
        // The merge finishes before syncStores starts, so the upload runs on the merged stores. A
        // null result from sync skips the merge.
        cloudSync.sync()?.let(::merge)
        cloudSync.syncStores(notesStore, archiveStore)
    }

    /**
     * Adds what the cloud has and this device lacks, by id: notes, folders, and items of a folder
     * both sides hold. What is already here stays as it is.
     */
    private fun merge(snapshot: CloudSnapshot) {
        val notes = notesStore.notes.value
        // A set of ids makes each lookup constant time. New notes go after the existing ones, so
        // local a, b and cloud a, c give a, b, c.
        val noteIds = notes.mapTo(HashSet()) { it.id }
        val newNotes = snapshot.notes.filter { it.id !in noteIds }
        if (newNotes.isNotEmpty()) notesStore.replaceNotes(notes + newNotes)

        val folders = archiveStore.folders.value
        val merged = folders.map { folder ->
            val cloud = snapshot.archives.firstOrNull { it.id == folder.id } ?: return@map folder
            val itemIds = folder.items.mapTo(HashSet()) { it.id }
            folder.copy(items = folder.items + cloud.items.filter { it.id !in itemIds })
        } + snapshot.archives.filter { cloud -> folders.none { it.id == cloud.id } }
        // Folders that exist only in the cloud are appended after the local ones. The equality
        // check skips replacing and saving when nothing was added.
        if (merged != folders) {
            archiveStore.replaceFolders(merged)
            archiveStore.save()
        }
    }

    /** 退出登录：清除令牌，登录态回到 NeedLogin，启动页随之回到登录。 */
    fun logout(): Job = viewModelScope.launch { authStore.logout() }

    private companion object {
        /**
         * Item counts are summed across folders, so folders holding 2 and 3 items give 5.
         */
        fun statsOf(notes: List<VoiceNote>, folders: List<ArchiveFolder>) =
            ProfileStats(notes.size, folders.size, folders.sumOf { it.items.size })
    }
}
