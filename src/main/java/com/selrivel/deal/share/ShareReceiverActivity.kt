/*
 * Takes audio shared from other apps, copies each shared stream into a "share" folder under the
 * app cache, and starts MainActivity with the copies' absolute paths. onCreate reads one URI or a
 * list from EXTRA_STREAM and passes them to importSharedAudio, which copies the streams and starts
 * MainActivity. Every branch ends in finish(), so this activity never stays open.
 */
package com.selrivel.deal.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.selrivel.deal.R
import com.selrivel.deal.app.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID

/**
 * 承接系统"分享" Intent，把音频复制到应用缓存目录后拉起 [MainActivity]。
 *
 * 只处理 SEND / SEND_MULTIPLE；其他 action 提示后直接 finish。
 */
@AndroidEntryPoint
class ShareReceiverActivity : Hilt_ShareReceiverActivity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent?.action) {
            Intent.ACTION_SEND -> {
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (uri == null) {
                    Toast.makeText(this, getString(R.string.deal_share_unknown), Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
                importSharedAudio(listOf(uri))
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
                if (uris.isNullOrEmpty()) {
                    Toast.makeText(this, getString(R.string.deal_share_unknown), Toast.LENGTH_SHORT).show()
                    finish()
                    return
                }
                importSharedAudio(uris)
            }
            else -> {
                Toast.makeText(this, getString(R.string.deal_share_unknown), Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun importSharedAudio(uris: List<Uri>) {
        val shareDir = File(cacheDir, "share").apply { mkdirs() }
        val copiedPaths = uris.mapNotNull { uri ->
            runCatching {
                // A null stream or a thrown error drops that URI, so three shared URIs with one
                // failing give two paths. The MIME type picks the extension: "audio/mpeg" gives
                // "mpeg", while a null type or "audio/" gives "wav".
                contentResolver.openInputStream(uri)?.use { input ->
                    val mime = contentResolver.getType(uri)
                    // 扩展名取自 MIME 子类型，不能含路径分隔符
                    val extension = mime?.substringAfter('/', "wav")
                        ?.takeIf { it.isNotBlank() && '/' !in it } ?: "wav"
                    // The random UUID in the name keeps two shares of the same file from
                    // overwriting each other.
                    val target = File(shareDir, "shared_${UUID.randomUUID()}.$extension")
                    target.outputStream().use { output -> input.copyTo(output) }
                    target.absolutePath
                }
            }.onFailure { it.printStackTrace() }.getOrNull()
        }

        // This happens only when every URI failed to copy.
        if (copiedPaths.isEmpty()) {
            Toast.makeText(this, getString(R.string.deal_share_invalid_audio), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val mainIntent = Intent(this, MainActivity::class.java).apply {
            // NEW_TASK is needed to start from this context, and CLEAR_TOP clears activities
            // stacked above an existing MainActivity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putStringArrayListExtra(EXTRA_PENDING_AUDIO_PATHS, ArrayList(copiedPaths))
        }
        startActivity(mainIntent)
        Toast.makeText(this, R.string.deal_share_success, Toast.LENGTH_SHORT).show()
        finish()
    }

    companion object {
        /**
         * MainActivity reads this key to get the list of absolute cache paths.
         */
        const val EXTRA_PENDING_AUDIO_PATHS = "deal_pending_audio_paths"
    }
}
