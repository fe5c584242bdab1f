/*
 * Answers questions in an AI chat about the user's archive. Each question goes into a session held
 * in a StateFlow, the archive folders in scope are flattened into a size-capped context string,
 * and ChatService streams an answer into an assistant placeholder that grows chunk by chunk. With
 * web search on, the prompt carries the archive text when there is any; with it off, answers are
 * restricted to the archive, and an empty archive ends the call with a notice. Loading,
 * active-message, quota and no-data flags are exposed to the UI as read-only StateFlows. The whole
 * session is persisted under one key by saveSession.
 */
package app.aichat

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import archive.ArchiveStore
import app.document.ChatRole
import app.document.SourceType
import app.llm.HttpStatusError
import com.selrivel.deal.data.model.AIChatMessage
import com.selrivel.deal.data.model.AIChatSession
import com.selrivel.deal.data.model.ArchiveFolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import storage.PersistentStore
import java.util.UUID

/**
 * The constructor reads the saved session synchronously while initialising _session. Coroutines
 * launched by this class run on Main.immediate.
 */
class AiChatController(
    private val context: Context,
    store: PersistentStore,
    service: ChatService
) {
    private val persistent = store
    private val chatService = service

    companion object {
        /**
         * A session saved under any other key is not read here; a fresh session is created
         * instead.
         */
        private const val SESSION_KEY = "ai_chat_session_v2"
        private const val MAX_CONTEXT_CHARS = 6_000
        /**
         * Caps the history sent in archive-only mode; see the worked example where history is
         * built.
         */
        private const val HISTORY_LIMIT = 20
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Restores the saved session, or starts a new one with a random id, no messages and the
     * current time in milliseconds.
     */
    private val _session = MutableStateFlow(
        persistent.read<AIChatSession>(SESSION_KEY)
            ?: AIChatSession(UUID.randomUUID().toString(), emptyList(), null, false, System.currentTimeMillis())
    )
    val session: StateFlow<AIChatSession> = _session.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Id of the assistant message being streamed; null when no answer is in progress.
     */
    private val _activeMessageId = MutableStateFlow<String?>(null)
    val activeMessageId: StateFlow<String?> = _activeMessageId.asStateFlow()

    /**
     * Cleared at the start of each send and by clear; set only by the quota branch of the error
     * handler.
     */
    private val _quotaExceeded = MutableStateFlow(false)
    val quotaExceeded: StateFlow<Boolean> = _quotaExceeded.asStateFlow()

    /**
     * Raised when archive-only mode has no archive text, or when the answer contains the no-basis
     * sentence that the system prompt prescribes.
     */
    private val _noRelevantData = MutableStateFlow(false)
    val noRelevantData: StateFlow<Boolean> = _noRelevantData.asStateFlow()

    /** The coroutine answering the current question, so that [stop] can end it. */
    private var requestJob: Job? = null

    /**
     * Each send cancels the previous job and launches a new one in scope. sendMessage joins it
     * before vibrating, and resetConversationState cancels and clears it.
     */
    private var currentJob: Job? = null
    /**
     * Guards lastNotice, answerFallback and vibrateEnabled.
     */
    private val requestMutex = Mutex()
    /**
     * Checked after streaming to decide on the short vibration; reset to false at the start of
     * every send.
     */
    private var vibrateEnabled = false
    private var answerFallback = false
    private var lastNotice: String = ""

    /**
     * Handles one question from start to finish and suspends until the stream ends or fails, or
     * until stop cancels the calling coroutine. It appends the user message and an empty assistant
     * placeholder, then streams deltas into the placeholder. The archive-only early return does
     * its own cleanup; every other path reaches resetConversationState after the try. Inside this
     * method, the local String named context shadows the Android context field.
     */
    suspend fun sendMessage(query: String, archive: ArchiveStore) {
        // 1. 插入用户消息
        requestJob = currentCoroutineContext()[Job]
        val userMessage = AIChatMessage(role = ChatRole.user, content = query)
        appendMessage(userMessage)
        _noRelevantData.value = false
        _isLoading.value = true

        // 2. 加载文件夹和条目
        val folders = loadFoldersForQuery(archive = archive)
        // Each entry is the bracketed "folder/title" label followed by the item's content, so the
        // model sees what each file says, not only its name.
        val allEntries = folders.flatMap { folder ->
            folder.items.map { item ->
                "【${folder.name}/${item.title}】\n${item.content}"
            }
        }
        // Entries are separated by a horizontal rule. No folders, or only empty folders, give an
        // empty string.
        var context = allEntries.joinToString("\n\n---\n\n")
        if (context.length > MAX_CONTEXT_CHARS) {
            // Hard cut at 6,000 characters, which can split an entry or separator mid-way; everything
            // past 6,000 is dropped.
            context = context.substring(0, MAX_CONTEXT_CHARS)
        }

        // 3. 确定来源类型
        val webEnabled = _session.value.webSearchEnabled
        // Web search on with no archive text gives webSearch; web search on with text gives mixed;
        // web search off always gives archive.
        val sourceType = when {
            webEnabled && context.isEmpty() -> SourceType.webSearch
            webEnabled -> SourceType.mixed
            else -> SourceType.archive
        }

        // 4. 插入助手占位消息
        val assistantMessage = AIChatMessage(
            role = ChatRole.assistant,
            content = "",
            sourceType = sourceType
        )
        // Appended before streaming so that deltas have a message to grow. Publishing its id lets
        // the UI tell which message is in progress.
        appendMessage(assistantMessage)
        val assistantId = assistantMessage.messageId
        _activeMessageId.value = assistantId

        // 5. 重置状态
        requestMutex.withLock {
            lastNotice = ""
            answerFallback = false
            vibrateEnabled = false
        }

        // 6. 重启输出任务
        currentJob?.cancel()
        currentJob = scope.launch {
        }

        // 7. 重置额度状态
        _quotaExceeded.value = false

        try {
            // 8. 根据模式分流
            if (_session.value.webSearchEnabled) {
                // Both web prompts carry the same rules; only the non-empty case adds the archive
                // material after them.
                val systemPrompt = if (context.isEmpty()) {
                    """你是一个同时拥有互联网搜索能力和本地归档知识库的智能 AI 助手。

回答规范：
1. 优先使用互联网搜索获取最新、最准确的信息。
2. 同时参考用户的归档文件资料作为补充。
3. 回答中必须用以下标签区分信息来源：
   - 互联网搜索结果用 `🌐 互联网` 标注
   - 归档文件内容用 `📁 归档文件` 标注
4. 如果两个来源信息有冲突，以互联网最新数据为准并说明差异。
5. 回答应简洁、准确、专业，使用 Markdown 格式。"""
                } else {
                    """你是一个同时拥有互联网搜索能力和本地归档知识库的智能 AI 助手。

回答规范：
1. 优先使用互联网搜索获取最新、最准确的信息。
2. 同时参考用户的归档文件资料作为补充。
3. 回答中必须用以下标签区分信息来源：
   - 互联网搜索结果用 `🌐 互联网` 标注
   - 归档文件内容用 `📁 归档文件` 标注
4. 如果两个来源信息有冲突，以互联网最新数据为准并说明差异。
5. 回答应简洁、准确、专业，使用 Markdown 格式。

以下是用户的归档文件资料：

$context"""
                }
                // Only the current query is sent here, not earlier messages. The flow is produced
                // on Dispatchers.IO while collection stays on the caller's context.
                chatService.streamQwenWithSearch(systemPrompt, query)
                    .flowOn(Dispatchers.IO)
                    .collect { chunk ->
                        when (chunk) {
                            is StreamChunk.Delta -> {
                                // Each delta is appended to the current text, and webSourceUrl is
                                // set to null every time.
                                updateMessage(assistantId) { msg ->
                                    msg.copy(
                                        content = (msg.content ?: "") + chunk.content,
                                        webSourceUrl = null
                                    )
                                }
                            }
                            is StreamChunk.Done -> {
                                // 更新完成
                            }
                            is StreamChunk.Error -> {
                                updateMessage(assistantId) { msg ->
                                    if (msg.content.isNullOrEmpty()) {
                                        // The failure text replaces the message only if nothing
                                        // has streamed yet; a partial answer is kept as it is.
                                        msg.copy(content = "搜索失败，请重试")
                                    } else {
                                        msg
                                    }
                                }
                            }
                        }
                    }
            } else {
                // Archive-only mode needs some non-whitespace archive text; otherwise no model
                // request is made.
                if (context.isNotBlank()) {
                    val systemPrompt = buildSystemPrompt(context, folders)
                    // dropLast removes the empty placeholder, so the new question is the last
                    // history entry. For example, with 31 messages including the placeholder, 30
                    // remain and messages 11 to 30 are sent as role-name and content pairs.
                    val history = _session.value.messages.dropLast(1).takeLast(HISTORY_LIMIT).map { msg ->
                        msg.role.name to msg.content
                    }
                    // Unlike the web path there is no flowOn here, so the flow runs in the
                    // caller's context.
                    chatService.streamChat(systemPrompt, history)
                        .collect { chunk ->
                            when (chunk) {
                                is StreamChunk.Delta -> {
                                    updateMessage(assistantId) { msg ->
                                        msg.copy(content = (msg.content ?: "") + chunk.content)
                                    }
                                }
                                is StreamChunk.Done -> { /* 更新完成 */ }
                                is StreamChunk.Error -> {
                                    // Same rule as in web mode: the failure text appears only when
                                    // the answer is still empty.
                                    updateMessage(assistantId) { msg ->
                                        if (msg.content.isNullOrEmpty()) {
                                            msg.copy(content = "回答失败，请重试")
                                        } else {
                                            msg
                                        }
                                    }
                                }
                            }
                        }
                } else {
                    // No model call is made: the notice is stored and the no-data flag raised
                    // before cleanup.
                    requestMutex.withLock {
                        answerFallback = true
                        lastNotice = "当前文库中没有找到相关依据。你可以先归档录音或文档；如果需要查找文库外的信息，也可以打开联网搜索。"
                    }
                    _noRelevantData.value = true
                    currentJob?.join()
                    if (vibrateEnabled) {
                        val vibrator = getVibrator()
                        if (vibrator != null) {
                            try {
                                vibrator.vibrate(VibrationEffect.createOneShot(18, VibrationEffect.DEFAULT_AMPLITUDE))
                            } catch (_: Throwable) {}
                        }
                    }
                    // Done here because the return skips the cleanup call at the end of the
                    // method.
                    resetConversationState()
                    return
                }
            }

            requestMutex.withLock {
                answerFallback = true
            }
            currentJob?.join()

            // 9. 震动反馈
            if (vibrateEnabled) {
                val vibrator = getVibrator()
                if (vibrator != null) {
                    try {
                        vibrator.vibrate(VibrationEffect.createOneShot(18, VibrationEffect.DEFAULT_AMPLITUDE))
                    } catch (_: Throwable) {}
                }
            }

            // 10. 检测"当前文库中没有找到相关依据"
            val finalMessage = _session.value.messages.firstOrNull { it.messageId == assistantId }
            // Compared against the sentence that the archive-only prompt tells the model to use,
            // so an answer admitting it has no basis raises the same flag as having no context.
            // Web mode skips this check.
            if (!_session.value.webSearchEnabled && finalMessage?.content?.contains("当前文库中没有找到相关依据") == true) {
                _noRelevantData.value = true
            }
        } catch (error: Throwable) {
            requestMutex.withLock {
                answerFallback = true
            }
            currentJob?.join()

            // Empty when the throwable carries no message, which then also leaves the assistant
            // message empty in the non-quota branch.
            val errorMsg = error.message ?: ""
            // Quota exhaustion is recognised three ways: "(402)" in the message text, the Chinese
            // quota-exhausted text, or an HttpStatusError with code 402. Any one marks quota
            // exceeded.
            if (errorMsg.contains("(402)") ||
                errorMsg.contains("配额已用尽") ||
                (error is HttpStatusError && error.code == 402)
            ) {
                // On quota failure the placeholder is removed entirely, so quotaExceeded is the
                // only trace of the failed answer in the session state.
                _quotaExceeded.value = true
                _session.update { session ->
                    session.copy(
                        messages = session.messages.filter { it.messageId != assistantId }
                    )
                }
            } else {
                // Any text that streamed before the failure is replaced by the error message.
                updateMessage(assistantId) { message ->
                    message.copy(content = errorMsg)
                }
            }

            // 错误震动
            val vibrator = getVibrator()
            // Runs whatever vibrateEnabled holds. The pattern waits 0 ms, vibrates 30, pauses 50
            // and vibrates 30; -1 means no repeat.
            if (vibrator != null) {
                try {
                    vibrator.vibrate(
                        VibrationEffect.createWaveform(
                            longArrayOf(0, 30, 50, 30),
                            -1
                        )
                    )
                } catch (_: Throwable) {}
            }
        }

        // 11. 清理状态
        resetConversationState()
    }

    /**
     * Null means all folders. The new scope is read by the next sendMessage and saved immediately.
     */
    fun updateFolderScope(folderId: String?) {
        _session.update { it.copy(folderScope = folderId) }
        saveSession()
    }

    /** Stops the answer being generated; what has streamed so far stays. */
    fun stop() {
        // Cancelling the Job recorded by sendMessage interrupts its stream collection.
        requestJob?.cancel()
        requestJob = null
        _activeMessageId.value = null
        _isLoading.value = false
        saveSession()
    }

    /** Stops any answer and empties the conversation, keeping the scope and web-search choice. */
    fun clear() {
        stop()
        _session.update { it.copy(messages = emptyList()) }
        _noRelevantData.value = false
        _quotaExceeded.value = false
        saveSession()
    }

    /**
     * sendMessage reads this flag several times during one send, so toggling it mid-send can
     * change the later reads.
     */
    fun setWebSearchEnabled(enabled: Boolean) {
        _session.update { it.copy(webSearchEnabled = enabled) }
        saveSession()
    }

    /**
     * Only updates the in-memory session; nothing is persisted until saveSession.
     */
    private fun appendMessage(message: AIChatMessage) {
        _session.update { session ->
            session.copy(messages = session.messages + message)
        }
    }

    /**
     * Rewrites only the message whose id matches; an unknown id leaves the list unchanged.
     * MutableStateFlow.update may rerun the lambda under contention, so transform should have no
     * side effects.
     */
    private fun updateMessage(messageId: String, transform: (AIChatMessage) -> AIChatMessage) {
        _session.update { session ->
            val updated = session.messages.map { msg ->
                if (msg.messageId == messageId) transform(msg) else msg
            }
            session.copy(messages = updated)
        }
    }

    /**
     * Writes the full session snapshot, including all messages, under SESSION_KEY.
     */
    fun saveSession() {
        persistent.write(SESSION_KEY, _session.value)
    }

    /**
     * Shared cleanup after a send: cancels and awaits currentJob, clears the notice and active id,
     * drops the loading flag and saves.
     */
    private suspend fun resetConversationState() {
        currentJob?.cancelAndJoin()
        currentJob = null
        requestMutex.withLock {
            lastNotice = ""
        }
        _activeMessageId.value = null
        _isLoading.value = false
        saveSession()
    }

    /**
     * Takes only the first emission of the folders flow, so one snapshot is used. A scope id that
     * matches no folder yields an empty list, and so an empty context.
     */
    private suspend fun loadFoldersForQuery(archive: ArchiveStore): List<ArchiveFolder> {
        val folders = archive.folders.first()
        val scopeFolderId = _session.value.folderScope
        return if (scopeFolderId != null) {
            folders.filter { it.id == scopeFolderId }
        } else {
            folders
        }
    }

    /**
     * The first folder is taken as the scoped one because loadFoldersForQuery has already filtered
     * by id; a generic label is used if nothing matched. The counts cover all gathered folders and
     * items, not only what survived the 6,000-character cut.
     */
    private fun buildSystemPrompt(context: String, folders: List<ArchiveFolder>): String {
        val folderScope = _session.value.folderScope
        val scopeName = if (folderScope == null) {
            "所有归档文件夹"
        } else {
            folders.firstOrNull()?.name ?: "指定文件夹"
        }
        val totalItems = folders.sumOf { it.items.size }
        // trimMargin strips everything up to each leading bar, so the prompt lines start flush.
        return """
            |你是一个严格的本地文库问答助手，只允许根据用户当前文库中的资料回答。
            |当前范围：$scopeName（共 ${folders.size} 个文件夹，${totalItems} 个文件）
            |
            |以下是用户归档的文件资料（可能为部分摘要）：
            |
            |${context.ifEmpty { "（当前没有归档文件）" }}
            |
            |硬性规则：
            |1. 只能使用上方【归档文件资料】中的信息回答，不得使用互联网、通识知识、模型记忆或猜测。
            |2. 如果资料中没有足够依据回答用户问题，必须明确说：
            |   "当前文库中没有找到相关依据。"
            |   可以补充建议用户上传/归档哪些材料，但不能编造答案。
            |3. 如果回答中使用了某条资料，请尽量标注来源，格式为 `（来源：文件夹/文件名）`。
            |4. 不要说"根据公开资料""一般来说""可能是"等外部推断词。
            |5. 回答应简洁、准确、专业。
        """.trimMargin()
    }

    private fun getVibrator(): Vibrator? {
        // Android 12 (API 31) and later reach the vibrator through VibratorManager; older versions
        // use VIBRATOR_SERVICE. Either path yields null if the service is absent or of an
        // unexpected type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vm?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }
}
