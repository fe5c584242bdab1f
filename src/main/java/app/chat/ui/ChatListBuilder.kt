/*
 * Fills a chat's lazy list in order: a welcome item when there are no messages, one row per
 * message with a day label when needed, a typing indicator while a reply is awaited but has no
 * text yet, and a bottom spacer of bottomPadding dp.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.report.ListIndexAccessor
import com.selrivel.deal.data.model.AIChatMessage
import P.G0_2
import java.util.Calendar

class ChatListBuilder(
    val messages: List<AIChatMessage>,
    val awaitingReply: Boolean,
    val pendingMessageId: String?,
    val folderCount: Int,
    val fileCount: Int,
    val skipIndex: Int,
    val isWebSearch: Boolean,
    val bottomPadding: Float,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        if (messages.isEmpty()) {
            scope.item(key = "welcome") {
                EmptyArchiveState(
                    folderCount = folderCount,
                    fileCount = fileCount,
                )
            }
        }
        scope.items(
            count = messages.size,
            key = G0_2(S5.ChatMessageKey(8), 23, messages),
            contentType = ListIndexAccessor(8, messages),
        ) { index ->
            val message = messages[index]
            // An empty message whose id is the pending one is the reply still being generated, so
            // its slot renders nothing until text arrives.
            val isEmptyPlaceholder = message.content.isEmpty() &&
                message.messageId == pendingMessageId
            if (!isEmptyPlaceholder) {
                // A date label is shown when the calendar day differs from the previous message
                val showDateLabel =
                    if (index == 0 || index == skipIndex) {
                        // The first message and the one at skipIndex always get a label, without
                        // comparing against the previous message.
                        true
                    } else {
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = messages[index - 1].createdAt
                        // Year times 1000 plus day of year gives one key per calendar day, because
                        // day of year never reaches 1000; day 365 of one year and day 1 of the
                        // next still give different keys.
                        val prevKey = cal[Calendar.YEAR] * 1000 + cal[Calendar.DAY_OF_YEAR]
                        cal.timeInMillis = message.createdAt
                        val currentKey = cal[Calendar.YEAR] * 1000 + cal[Calendar.DAY_OF_YEAR]
                        prevKey != currentKey
                    }
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    if (showDateLabel) {
                        TimestampLabel(message.createdAt)
                    }
                    ChatMessageItem(message = message)
                }
            }
        }
        if (awaitingReply) {
            // Once the pending message has any text, its own row shows that text and the indicator
            // is dropped; with no pending id the indicator stays.
            val hasStreamingContent =
                pendingMessageId?.let { pid ->
                    messages.firstOrNull { it.messageId == pid }?.content?.isNotEmpty() == true
                } ?: false
            if (!hasStreamingContent) {
                scope.item(key = "loading") {
                    TypingIndicator(isWebSearch = isWebSearch)
                }
            }
        }
        scope.item(key = "chat-bottom") {
            Spacer(modifier = Modifier.height(bottomPadding.dp))
        }
    }
}
