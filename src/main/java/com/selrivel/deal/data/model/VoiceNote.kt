/*
 * Holds one recorded voice note as a serializable record: its transcript, audio file references,
 * AI outputs, usage and transcription state. Display helpers derive a status, a fallback title,
 * duration text and local date text from those stored fields. Status uses the explicit field when
 * set and otherwise falls back to markers in the title and transcript.
 */
package com.selrivel.deal.data.model

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoiceNote(
    @JvmField val id: String = UUID.randomUUID().toString(),
    @JvmField val title: String,
    @SerialName("content") val transcript: String = "",
    val duration: Double,
    val audioFileName: String,
    val audioObjectKey: String? = null,
    val createdAt: String = OffsetDateTime.now(ZoneOffset.UTC).toString(),
    val provider: String = "dashscope",
    val summary: String? = null,
    val customerName: String? = null,
    val segments: List<TranscriptSegment>? = null,
    val aiSummary: AISummary? = null,
    val sectionContents: Map<String, String>? = null,
    // 按模型归档的分节内容：模型 -> { 分节 -> 内容 }
    val sectionContentsByModel: Map<String, Map<String, String>>? = null,
    val tokenUsage: TokenUsage? = null,
    val dashScopeUsage: DashScopeUsage? = null,
    // 分节内容的渲染版本
    val sectionRenderVersion: Int? = null,
    // 转写状态：为空时由 resolveStatus() 按标题 / 内容中的标记派生
    val status: TranscriptionStatus? = null,
    val errorMessage: String? = null,
    val folderId: String? = null
) {
    /**
     * A getter-only alias with no backing field, so serialization ignores it; the transcript still
     * travels under the key "content".
     */
    val content: String get() = transcript

    // 新建录音时的占位记录：标题为“转写中...”，状态为 transcribing
    constructor(durationSeconds: Double, device: String, audioFileName: String, provider: String) : this(
        title = "转写中...",
        transcript = device,
        duration = durationSeconds,
        audioFileName = audioFileName,
        provider = provider,
        status = TranscriptionStatus.transcribing
    )

    companion object {
        // Strips 【…】 tags, keeps text up to the first listed punctuation mark or newline, and caps
        // it at 15 characters plus "...". For example, "【会议】你好，世界" gives "你好". Input that starts
        // with such punctuation yields the unnamed fallback.
        fun deriveTitle(from: String): String {
            if (from.isEmpty()) return "未命名录音"
            val cleaned = from.replace(Regex("【[^】]+】"), "").trim()
            val firstSegment = cleaned.split(Regex("[，。！？,.!?\\n]")).firstOrNull().orEmpty()
            if (firstSegment.isEmpty()) return "未命名录音"
            return if (firstSegment.length > 15) firstSegment.take(15) + "..." else firstSegment
        }
    }

    /// 决定当前显示状态：
    /// 1. status 字段优先。
    /// 2. 为空时按标题 / 内容中的标记派生。
    fun resolveStatus(): TranscriptionStatus {
        // An explicit status always wins over the derived one.
        status?.let { return it }
        return when {
            // The failure marker is checked before the title, so a failed note whose title still
            // reads in-progress shows as failed.
            content.contains("[转写失败]") -> TranscriptionStatus.failed
            title.contains("转写中") || title.contains("生成摘要中") -> TranscriptionStatus.transcribing
            // An empty transcript counts as in progress unless the title marks the note as
            // unnamed.
            content.isEmpty() && !title.contains("未命名") -> TranscriptionStatus.transcribing
            else -> TranscriptionStatus.done
        }
    }

    /** The summary text a picker row shows under the title; empty when there is none yet. */
    fun summary(): String = summary.orEmpty()

    /**
     * Fractions are truncated. For example, 125.7 gives 2分5秒, 120 gives 2分 and 0.4 gives 0秒.
     */
    fun formatDuration(): String {
        val mins = duration.toInt() / 60
        val secs = duration.toInt() % 60
        return when {
            mins > 0 && secs > 0 -> "${mins}分${secs}秒"
            mins > 0 -> "${mins}分"
            else -> "${secs}秒"
        }
    }

    fun formatCreatedAt(): String {
        // If createdAt is not a valid offset date-time, the raw string is returned unchanged
        // instead of throwing.
        return runCatching {
            val date = OffsetDateTime.parse(createdAt)
            val local: ZonedDateTime = date.atZoneSameInstant(ZoneId.systemDefault())
            val formatter = DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm", Locale.CHINA)
            formatter.format(local)
        }.getOrElse { createdAt }
    }
}
