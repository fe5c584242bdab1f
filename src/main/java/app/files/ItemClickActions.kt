/*
 * Wraps a zero-argument action whose behaviour is picked by kind, with target and callback cast to
 * whatever that kind expects. Kinds 0, 1, 2 and 5 pass an id or a pair's first value to a
 * callback. Kind 3 runs an HTTP/2 reader loop, kind 4 removes a folder and saves, kind 6 writes an
 * item id into the callback's value, kind 7 sets the selected membership tier, and any other kind
 * selects a voice note. Callers must match each kind with the right argument types, or the casts
 * throw ClassCastException.
 */
package app.files

import L6.a
import u6.k
import P.f0_2
import app.document.UploadedFile
import app.document.MembershipTier
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.io.IOException
import app.archive.ui.ArchiveViewModel
import app.membership.MembershipViewModel
import app.voice.NotesViewModel
import okhttp3.internal.closeQuietly
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Reader

/** 按 kind 分派的点击与回调动作，target 与 callback 的类型随 kind 而定 */
class ItemClickActions(
    val kind: Int,
    val target: Any?,
    val callback: Any?,
    marker: Boolean,
) : () -> Unit {

    /**
     * Takes the arguments in the order callback, kind, target and sets marker to false;
     * ItemRowContent builds its click handlers through this form.
     */
    constructor(callback: Any?, kind: Int, target: Any?) : this(kind, target, callback, false)

    override fun invoke() {
        when (kind) {
            0 -> (callback as (String) -> Unit).invoke((target as ArchiveItem).id)

            1 -> (callback as (String) -> Unit).invoke((target as VoiceNote).id)

            2 -> (callback as (String) -> Unit).invoke((target as UploadedFile).id)

            3 -> {
                // 读取 HTTP/2 帧直到结束，再按结果关闭连接并关闭读取器
                val connection = target as Http2Connection
                val channel = callback as Http2Reader
                try {
                    // The first read is made with true. If it returns false, the required SETTINGS
                    // preface was never seen, and the IOException branch below handles it.
                    if (!channel.a(true, this)) {
                        throw IOException("Required SETTINGS preface not received")
                    }
                    while (channel.a(false, this)) {
                    }
                } catch (e: IOException) {
                    // An IOException is reported to the connection and swallowed once the reader
                    // is closed. Any other Throwable is reported with different codes and then
                    // rethrown after closing.
                    connection.a(2, 2, e)
                    channel.closeQuietly()
                    return
                } catch (th: Throwable) {
                    connection.a(3, 3, null)
                    channel.closeQuietly()
                    throw th
                }
                // This is reached only when the loop ends because the reader returned false
                // without throwing.
                connection.a(1, 9, null)
                channel.closeQuietly()
            }

            4 -> {
                // 从文件夹列表中移除该文件夹并保存
                val folderId = (target as ArchiveFolder).id
                val viewModel = callback as ArchiveViewModel
                val repository = viewModel.repository
                val folders = repository.folders
                // The kept folders go into a new list rather than editing the current value, so
                // the holder gets a fresh list object.
                val remaining = ArrayList<Any?>()
                for (folder in folders.value as Iterable<*>) {
                    if ((folder as ArchiveFolder).id != folderId) {
                        remaining.add(folder)
                    }
                }
                // The filtered list replaces the holder's value first, and only then does
                // saveFolders run.
                folders.k(null, remaining)
                repository.saveFolders()
            }

            5 -> (callback as (Any?) -> Unit).invoke((target as Pair<*, *>).first)

            6 -> {
                val itemId = (target as ArchiveItem).id
                (callback as f0_2<String>).value = itemId
            }

            7 -> {
                val viewModel = callback as MembershipViewModel
                val tier = target as MembershipTier
                viewModel.selectedTier.k(null, tier)
            }

            else -> {
                val noteId = (target as VoiceNote).id
                val viewModel = callback as NotesViewModel
                viewModel.notesStore.select(noteId)
            }
        }
    }
}
