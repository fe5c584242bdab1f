/*
 * Runs the transcription client against a local DashScope server using generated tone WAV audio.
 * setUp passes the server's URL and key to the client through system properties, each test calls
 * transcribeWithRetry, and tearDown clears both properties and closes the server. Voiced audio is
 * checked as speaker segments, timed transcript segments and the joined speaker text. Silent audio
 * and an unknown key are checked as typed exceptions.
 */
package app.asr

import com.selrivel.deal.data.model.TranscriptSegment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.DashScopeServer
import testing.toneWav

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashScopeClientTest {
    /**
     * The server accepts only this key; setUp gives the client the same key.
     */
    private val server = DashScopeServer(keys = setOf("test-key"))
    private val client = DashScopeClient(keyStore = KeyStore())

    @Before
    fun setUp() {
        System.setProperty("deal.url.dashscope", server.baseUrl)
        System.setProperty("deal.dashscope.key", "test-key")
    }

    @After
    fun tearDown() {
        System.clearProperty("deal.url.dashscope")
        System.clearProperty("deal.dashscope.key")
        server.close()
    }

    @Test
    fun twoVoicedStretchesBecomeTwoSpeakerSegments() = runBlocking {
        // The pair durations add up to 3.7 s, the length passed next. The two non-silent stretches
        // start at 0.5 s and at 0.5 + 1.0 + 0.7 = 2.2 s, which gives begin times of 500 and 2200
        // ms.
        val audio = toneWav(0.5 to 0.0, 1.0 to 0.3, 0.7 to 0.0, 1.0 to 0.5, 0.5 to 0.0)
        val result = client.transcribeWithRetry(audio, 3.7, 2)

        assertEquals(listOf(0, 1), result.speakerSegments.map { it.speakerId })
        assertEquals(listOf(500, 2200), result.speakerSegments.map { it.beginTime })
        // The 3.7 s of audio is reported as 4 whole seconds.
        assertEquals(4, result.durationSeconds)
        assertEquals(listOf("说话人1" to 0.5, "说话人2" to 2.2), result.segments.map { it.speaker to it.start })
        assertEquals(result.speakerSegments.map { it.text }, result.segments.map(TranscriptSegment::text))
        assertTrue(result.toSpeakerText().startsWith("【说话人1】第1段语音"))
    }

    @Test
    fun silenceIsNoSpeech() {
        assertThrows(NoSpeechException::class.java) {
            runBlocking { client.transcribeWithRetry(toneWav(2.0 to 0.0), 2.0, 2) }
        }
    }

    @Test
    fun unknownKeyIsInvalidApiKey() {
        // This runs after setUp, so it replaces the key the server accepts with one it does not
        // know.
        System.setProperty("deal.dashscope.key", "wrong-key")
        assertThrows(InvalidApiKeyException::class.java) {
            runBlocking { client.transcribeWithRetry(toneWav(1.0 to 0.3), 1.0, 2) }
        }
    }
}
