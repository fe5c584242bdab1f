package app.asr

import com.selrivel.deal.data.model.TranscriptSegment
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import standin.DashScopeServer

class DashScopeClientTest {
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

    /** 16 kHz mono 16-bit WAV; each part is (seconds, amplitude of a 440 Hz tone, 0 = silence). */
    private fun wav(vararg parts: Pair<Double, Double>): ByteArray {
        val pcm = ByteArrayOutputStream()
        var n = 0
        for ((seconds, amplitude) in parts) repeat((seconds * 16000).toInt()) {
            val v = (amplitude * 32767 * sin(2 * PI * 440 * n++ / 16000)).toInt()
            pcm.write(v and 0xff); pcm.write(v shr 8 and 0xff)
        }
        val data = pcm.toByteArray()
        return ByteBuffer.allocate(44 + data.size).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVEfmt ".toByteArray())
            putInt(16); putShort(1); putShort(1); putInt(16000); putInt(32000); putShort(2); putShort(16)
            put("data".toByteArray()); putInt(data.size); put(data)
        }.array()
    }

    @Test
    fun twoVoicedStretchesBecomeTwoSpeakerSegments() = runBlocking {
        val audio = wav(0.5 to 0.0, 1.0 to 0.3, 0.7 to 0.0, 1.0 to 0.5, 0.5 to 0.0)
        val result = client.transcribe(audio, 3.7, 2)

        assertEquals(listOf(0, 1), result.speakerSegments.map { it.speakerId })
        assertEquals(listOf(500, 2200), result.speakerSegments.map { it.beginTime })
        assertEquals(4, result.durationSeconds)
        assertEquals(listOf("说话人1" to 0.5, "说话人2" to 2.2), result.segments.map { it.speaker to it.start })
        assertEquals(result.speakerSegments.map { it.text }, result.segments.map(TranscriptSegment::text))
        assertTrue(result.toSpeakerText().startsWith("【说话人1】第1段语音"))
    }

    @Test
    fun silenceIsNoSpeech() {
        assertThrows(NoSpeechException::class.java) {
            runBlocking { client.transcribe(wav(2.0 to 0.0), 2.0, 2) }
        }
    }

    @Test
    fun unknownKeyIsInvalidApiKey() {
        System.setProperty("deal.dashscope.key", "wrong-key")
        assertThrows(InvalidApiKeyException::class.java) {
            runBlocking { client.transcribe(wav(1.0 to 0.3), 1.0, 2) }
        }
    }
}
