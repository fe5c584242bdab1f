package S5

import com.selrivel.deal.data.model.AIChatMessage

/**
 * Key function of the chat list's items (kind 8): a message's key is its id, so the list keeps each
 * message's item across inserts.
 */
class ChatMessageKey(
    val kind: Int,
) : (Any?) -> Any {
    /**
     * Throws for any item that is not an AIChatMessage; keys must be unique in the list.
     */
    override fun invoke(item: Any?): Any = (item as AIChatMessage).messageId
}
