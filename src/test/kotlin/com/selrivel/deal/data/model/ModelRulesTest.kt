/*
 * Pins the model rules with plain JUnit. It covers how VoiceNote derives a title and resolves its
 * status. It checks how SummaryDeck's Json decodes cards of known, missing and unknown type and
 * encodes them back. It also checks that DealRoute values serialise under their fully qualified
 * class names and decode to equal values.
 */
package com.selrivel.deal.data.model

import com.selrivel.deal.ui.nav.DealRoute
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {
    /**
     * Builds a note with zero duration and a fixed audio file name, so each case varies only the
     * title, the transcript and the optional status field.
     */
    private fun note(title: String, content: String, status: TranscriptionStatus? = null) =
        VoiceNote(title = title, transcript = content, duration = 0.0, audioFileName = "a.wav", status = status)

    @Test
    fun deriveTitleStripsTagsAndCutsAtFirstBreak() {
        // The bracketed tag is removed and the title ends before the first comma.
        assertEquals("你好", VoiceNote.deriveTitle("【张三】你好，明天见"))
        // When nothing is left after stripping the tag, and for empty input, the title falls back
        // to 未命名录音.
        assertEquals("未命名录音", VoiceNote.deriveTitle("【张三】"))
        assertEquals("未命名录音", VoiceNote.deriveTitle(""))
        // A 17-character input keeps its first 15 characters and gets ... appended.
        assertEquals("一二三四五六七八九十一二三四五...", VoiceNote.deriveTitle("一二三四五六七八九十一二三四五六七"))
    }

    @Test
    fun resolveStatusPrefersFieldThenMarkers() {
        // An explicit status wins even when the title reads as in progress and the transcript is
        // empty.
        assertEquals(TranscriptionStatus.done, note("转写中...", "", TranscriptionStatus.done).resolveStatus())
        // Without a status field, a transcript that starts with the failure marker gives failed.
        assertEquals(TranscriptionStatus.failed, note("转写中...", "[转写失败] 无语音").resolveStatus())
        assertEquals(TranscriptionStatus.transcribing, note("生成摘要中", "text").resolveStatus())
        // An ordinary title with an empty transcript still counts as transcribing. The fallback
        // title with an empty transcript, on the next line, counts as done.
        assertEquals(TranscriptionStatus.transcribing, note("会议", "").resolveStatus())
        assertEquals(TranscriptionStatus.done, note("未命名录音", "").resolveStatus())
        assertEquals(TranscriptionStatus.done, note("会议", "内容").resolveStatus())
    }

    @Test
    fun deckDecodesMixedCardsWithMissingAndUnknownType() {
        // Holds six cards: four of known types, one with no type and one with an unknown type. The
        // last two must decode as Markdown instead of failing the whole deck.
        val json = """{"cards":[
            {"type":"situation","headline":"价格博弈·僵持中","tone":"warning","leverage":[{"label":"主动权","value":60}]},
            {"type":"quote","items":[{"content":"这个价格我们得再想想","speaker":"王总"}]},
            {"type":"nextSteps","agenda":[{"title":"发送报价","priority":"urgent"}],"reminders":["别急"]},
            {"type":"negotiation","chips":[{"title":"交付","value":"提前","status":"played"}]},
            {"text":"没有类型"},
            {"type":"hologram","x":1}
        ]}"""
        val cards = SummaryDeck.json.decodeFromString(SummaryDeck.serializer(), json).cards
        val situation = cards[0] as SummaryCard.Situation
        assertEquals(Tone.warning, situation.tone)
        assertEquals(60, situation.leverage.single().value)
        assertEquals("王总", (cards[1] as SummaryCard.Quote).items.single().speaker)
        assertEquals(TaskItem.Priority.urgent, (cards[2] as SummaryCard.NextSteps).agenda.single().priority)
        assertEquals(ChipItem.ChipStatus.played, (cards[3] as SummaryCard.Negotiation).chips.single().status)
        assertEquals("没有类型", (cards[4] as SummaryCard.Markdown).text)
        // The unknown card's Markdown text keeps part of the original object, at least its type
        // name.
        assertTrue((cards[5] as SummaryCard.Markdown).text.contains("hologram"))

        // Only the four typed cards are encoded again. The output must carry the type
        // discriminator, and decoding it must give cards equal to the first decode.
        val again = SummaryDeck.json.encodeToString(SummaryDeck.serializer(), SummaryDeck(cards.take(4)))
        assertTrue(again.contains("\"type\":\"situation\""))
        assertEquals(cards.take(4), SummaryDeck.json.decodeFromString(SummaryDeck.serializer(), again).cards)
    }

    @Test
    fun routesRoundTripUnderTheirSerialNames() {
        val routes = listOf(DealRoute.Launch, DealRoute.Main, DealRoute.NoteDetail("n1"), DealRoute.AIChat(), DealRoute.ArchiveFolder("f1"))
        for (route in routes) {
            val text = Json.encodeToString(DealRoute.serializer(), route)
            // The discriminator is the route's fully qualified class name. The JSON text is the
            // failure message.
            assertTrue(text, text.contains("com.selrivel.deal.ui.nav.DealRoute.${route::class.simpleName}"))
            assertEquals(route, Json.decodeFromString(DealRoute.serializer(), text))
        }
    }
}
