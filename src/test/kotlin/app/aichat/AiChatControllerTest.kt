package app.aichat

import app.document.ChatRole
import app.document.SourceType
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ChatFixture
import testing.archiveFolder
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AiChatControllerTest {
    private val fixture = ChatFixture(PHONE)
    private val rest = fixture.rest
    private val gateway = fixture.gateway
    private val archive = fixture.archive

    private fun controller() = fixture.controller()

    @After
    fun stop() = fixture.close()

    @Test
    fun answerStreamsFromAllFoldersThenFolderScopeLimitsItAndSessionIsKept() = runBlocking {
        archive.replaceFolders(listOf(archiveFolder("a", "华东客户", "报价谈判纪要"), archiveFolder("b", "华南客户", "报价复盘")))
        val chat = controller()
        chat.sendMessage("报价进展如何", archive)
        val answer = chat.session.value.messages.last()
        assertEquals(ChatRole.assistant, answer.role)
        assertEquals(SourceType.archive, answer.sourceType)
        assertTrue(answer.content, answer.content.contains("华东客户/报价谈判纪要") && answer.content.contains("华南客户/报价复盘"))
        assertFalse(chat.isLoading.value)

        chat.updateSessionTitle("b")
        chat.sendMessage("报价进展如何", archive)
        val scoped = chat.session.value.messages.last().content
        assertTrue(scoped, scoped.contains("华南客户/报价复盘") && !scoped.contains("华东客户"))

        val restored = controller().session.value
        assertEquals(4, restored.messages.size)
        assertEquals("b", restored.folderScope)
    }

    @Test
    fun emptyArchiveAnswersNoDataWithoutCallingTheModel() = runBlocking {
        val chat = controller()
        chat.sendMessage("客户预算是多少", archive)
        assertTrue(chat.noRelevantData.value)
        assertTrue(gateway.requests.isEmpty())
    }

    @Test
    fun webSearchGoesToTheWebModelAndQuotaExhaustionDropsThePlaceholder() = runBlocking {
        val chat = controller()
        chat.setWebSearchEnabled(true)
        chat.sendMessage("行业最新动态", archive)
        assertEquals("true", gateway.requests.last()["enable_web_search"]!!.jsonPrimitive.content)
        assertEquals(SourceType.webSearch, chat.session.value.messages.last().sourceType)
        assertTrue(chat.session.value.messages.last().content.startsWith("🌐"))

        rest.setMembership(PHONE, ApiServer.Membership(aiChatUsed = ApiServer.AI_CHAT_LIMITS.getValue("free")))
        chat.sendMessage("再查一次", archive)
        assertTrue(chat.quotaExceeded.value)
        assertEquals(ChatRole.user, chat.session.value.messages.last().role)
    }

    private companion object {
        const val PHONE = "13900139000"
    }
}
