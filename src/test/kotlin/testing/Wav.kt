/*
 * Builds WAV bytes for audio tests. Each part becomes a run of 16-bit samples of a tone, or
 * silence at amplitude 0. The samples follow a 44-byte RIFF header.
 */
package testing

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/** 16 kHz mono 16-bit WAV; each part is (seconds, amplitude of a 440 Hz tone, 0 = silence). */
fun toneWav(vararg parts: Pair<Double, Double>): ByteArray {
    val pcm = ByteArrayOutputStream()
    var n = 0
    // n carries across parts, so the tone has no phase jump between them; 1.5 s gives 24000
    // samples.
    for ((seconds, amplitude) in parts) repeat((seconds * 16000).toInt()) {
        // Amplitude 1.0 peaks at ±32767; 0 gives all-zero samples.
        val v = (amplitude * 32767 * sin(2 * PI * 440 * n++ / 16000)).toInt()
        // Low byte first, then high byte, as little-endian PCM needs.
        pcm.write(v and 0xff); pcm.write(v shr 8 and 0xff)
    }
    val data = pcm.toByteArray()
    return ByteBuffer.allocate(44 + data.size).order(ByteOrder.LITTLE_ENDIAN).apply {
        // The RIFF size field is the file length minus 8, that is 36 header bytes plus the data.
        put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVEfmt ".toByteArray())
        // Byte rate 32000 = 16000 samples × 1 channel × 2 bytes; block align 2.
        putInt(16); putShort(1); putShort(1); putInt(16000); putInt(32000); putShort(2); putShort(16)
        put("data".toByteArray()); putInt(data.size); put(data)
    }.array()
}
