/*
 * Drives the note-detail screen end to end through the app, from the notes list to its menus and
 * the AI summary tab. `journey` does the setup before the test's steps run. It writes a 12-second
 * tone WAV for the note and registers it with ShadowMediaPlayer. It stores the note and one
 * archive folder, points the gateway property at a GatewayServer, launches the app and opens the
 * note. The first test covers playback, seeking, speaker renaming, copy, export, archiving and
 * deletion, and checks both the screen and the stores. The second counts gateway requests while
 * summary sections are generated per stance and per model, then edits the section list in the
 * configuration dialog.
 */
package app.summary

import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.audio.AudioPlayer
import app.llm.LlmProvider
import app.llm.ProviderSettings
import archive.ArchiveStore
import com.selrivel.deal.data.model.SummarySection
import java.io.File
import notes.NotesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import standin.GatewayServer
import testing.App
import testing.archiveFolder
import testing.quoteTalk
import testing.runComposeUiTest
import testing.toneWav

/** A note's detail as a user reaches it from MainActivity's notes list, with the REST and gateway stand-ins up. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NoteDetailJourneyTest {
    /**
     * The application context, used both for the audio file path and to read the current provider
     * from ProviderSettings.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val note = quoteTalk()

    /** MainActivity with [note] (and its 12 s recording) in the store and the gateway stand-in up, on the note's detail. */
    private fun journey(steps: (App, GatewayServer) -> Unit) = runComposeUiTest {
        App(this).loggedIn().use { app ->
            val gateway = GatewayServer(app.server.issuedTokens).start()
            System.setProperty("deal.url.gateway", gateway.url)
            try {
                // The recording goes under filesDir/audio with the note's own file name. `mkdirs`
                // creates the folder the first time.
                val audio = File(File(context.filesDir, "audio").apply { mkdirs() }, note.audioFileName)
                audio.writeBytes(toneWav(12.0 to 0.0))
                // Robolectric's MediaPlayer shadow cannot prepare a data source it has no media
                // info for. The 12000 ms duration here is what shows as 00:00:12 further down.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(audio)), ShadowMediaPlayer.MediaInfo(12000, 0))
                (app.graph.notesStoreProvider.get() as NotesStore).addNote(note)
                (app.graph.archiveStoreProvider.get() as ArchiveStore).replaceFolders(listOf(archiveFolder("f1", "客户A", "报价单")))
                // The note and folder are stored before launch, so the first notes list already
                // contains the note that the next click opens by title.
                app.launch()
                app.click(note.title)
                steps(app, gateway)
            } finally {
                System.clearProperty("deal.url.gateway")
                gateway.close()
            }
        }
    }

    @Test
    fun transcriptPlaysSeeksRenamesASpeakerCopiesExportsArchivesAndTheNoteIsDeleted() = journey { app, _ ->
        val notes = app.graph.notesStoreProvider.get() as NotesStore
        val player = app.graph.audioPlayerProvider.get() as AudioPlayer
        val archive = app.graph.archiveStoreProvider.get() as ArchiveStore
        // The transcript line and the 00:00:12 duration, taken from the registered media info,
        // show once the detail screen has loaded.
        app.awaitText("这个报价比去年高了两成。")
        app.awaitText("00:00:12")

        app.click("播放")
        // Polls until the player both reports playing and has moved past 0, so the position is
        // read only after playback has really started.
        app.await("playback") { player.isPlaying.value && player.position.value > 0.0 }
        app.click("暂停")
        assertFalse(player.isPlaying.value)
        // a segment's text jumps the recording to its start
        app.click("我们可以在交付周期上让一步。")
        // The seek lands exactly on the segment's start, 4.0 s. After it, two nodes show 00:00:04.
        assertEquals(4.0, player.position.value, 0.0)
        assertEquals(2, app.ui.onAllNodes(hasText("00:00:04")).fetchSemanticsNodes().size)

        // The first node with that speaker name opens the rename dialog. `settle` lets the
        // dialog's text field appear before it is replaced.
        app.ui.onAllNodes(hasText("王总"))[0].performClick()
        app.settle()
        app.ui.onNode(hasSetTextAction()).performTextReplacement("王董")
        app.click("确定")
        app.awaitText("王董")
        // Renaming one speaker changes every segment of that speaker: the stored first and third
        // segments both carry the new name, and the second keeps its own.
        assertEquals(listOf("王董", "李经理", "王董"), notes.notes.value.single().segments!!.map { it.speaker })

        app.click("更多")
        app.click("复制原文")
        // the clipboard is the Compose host's (desktop), which the test cannot read back
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())

        app.click("更多")
        app.click("导出")
        app.click("导出为文本文件")
        // The export toast ends with the file's path. Stripping the prefix lets the test read the
        // file: title, a blank line, the transcript and a final newline.
        app.await("the export") { ShadowToast.getTextOfLatestToast()?.startsWith("已导出到 ") == true }
        val exported = File(ShadowToast.getTextOfLatestToast().removePrefix("已导出到 "))
        assertEquals("${note.title}\n\n${note.transcript}\n", exported.readText())

        app.click("更多")
        app.click("归档")
        app.click("客户A")
        assertEquals("已归档到「客户A」", ShadowToast.getTextOfLatestToast())
        // The archived item is found through `sourceNoteId`. It keeps the note's title and has
        // type "recording".
        val archived = archive.folders.value.single().items.single { it.sourceNoteId == note.id }
        assertEquals(note.title to "recording", archived.title to archived.type)
        app.click("更多")
        app.click("归档")
        app.click("客户A")
        // Archiving the same note into the same folder again only shows the already-archived
        // toast. The item count stays at 2.
        assertEquals("该笔记已在此文件夹中", ShadowToast.getTextOfLatestToast())
        assertEquals(2, archive.folders.value.single().items.size)

        app.click("更多")
        // The first 删除 is the menu entry and the second confirms it. The app then returns to the
        // 销售笔记 list without the note.
        app.click("删除")
        app.click("删除")
        app.awaitText("销售笔记")
        assertTrue(notes.notes.value.none { it.id == note.id })
        assertFalse(app.shows(note.title))
    }

    @Test
    fun summarySectionsAreGeneratedPerStanceAndModelRenderTheirCardsAndAreConfigured() = journey { app, gateway ->
        val other = LlmProvider.values().first { it != ProviderSettings(context).providerState.value }
        val prompts = app.graph.summaryPromptStoreProvider.get() as SummaryPromptStore
        val presets = SummarySection.presets.map { it.tag }
        fun tags() = prompts.sectionsState.value.map { it.tag }

        // the first section, 局势, is generated on opening the tab and its card shows its fields
        app.click("AI总结")
        app.awaitText("王总：这个报价比去年高了两成")
        app.awaitText("李经理：我们可以在交付周期上让一步")
        // Opening the AI summary tab sends exactly one request, for the first section.
        assertEquals(1, gateway.requests.size)

        app.click("立场：全局视角")
        app.click("王总")
        // Picking a stance sends a second request, and its messages carry the stance-specific
        // instruction.
        app.await("the stance's section") { gateway.requests.size == 2 }
        assertTrue(gateway.requests.last()["messages"].toString().contains("代入【王总】的视角"))
        app.awaitText("立场：王总")

        // another model has no content yet: the section is generated on demand for it
        app.click("模型：", substring = true)
        app.click(other.key)
        app.click("生成")
        app.awaitText("王总：这个报价比去年高了两成")
        // Content generated for the other model is stored under that model's id, with the key
        // "tag@stance".
        val stored = (app.graph.notesStoreProvider.get() as NotesStore).notes.value.single().sectionContentsByModel!!
        assertEquals(setOf("局势@王总"), stored[other.id]!!.keys)

        app.click("人物")
        app.awaitText("李经理")
        // With the stance and the other model still selected, the 人物 section needs its own
        // request, the fourth.
        assertEquals(4, gateway.requests.size)

        app.click("AI总结配置")
        app.click("添加类型")
        // The first text field is the new section's tag and the second is its prompt.
        app.ui.onAllNodes(hasSetTextAction())[0].performTextInput("跟进")
        app.ui.onAllNodes(hasSetTextAction())[1].performTextInput("列出下一步")
        app.click("确定")
        assertEquals(presets + "跟进", tags())
        // The last edit button belongs to the custom section, which was just appended. Only its
        // tag is replaced, so the prompt check below still sees 列出下一步.
        app.ui.onAllNodes(hasContentDescription("编辑")).onLast().performClick()
        app.settle()
        app.ui.onAllNodes(hasSetTextAction())[0].performTextReplacement("下一步")
        app.click("确定")
        // Moving the last section up swaps it with the last preset.
        app.ui.onAllNodes(hasContentDescription("上移")).onLast().performClick()
        app.settle()
        assertEquals(presets.dropLast(1) + "下一步" + presets.last(), tags())
        assertEquals("列出下一步", prompts.sectionsState.value.first { it.tag == "下一步" }.prompt)
        // In this state the dialog's 删除 removes the custom section, leaving the presets in their
        // order.
        app.click("删除")
        assertEquals(presets, tags())

        // Switching off the first toggle disables the first section in the store.
        app.ui.onAllNodes(isToggleable())[0].performClick()
        app.settle()
        assertFalse(prompts.sectionsState.value.first().isEnabled)
        // Restoring the defaults brings back the preset sections exactly, including their enabled
        // flags.
        app.click("恢复默认")
        assertEquals(SummarySection.presets, prompts.sectionsState.value)
        app.click("关闭")
        // Closing the dialog returns to the summary tab with the chosen stance still shown.
        app.awaitText("立场：王总")
    }
}
