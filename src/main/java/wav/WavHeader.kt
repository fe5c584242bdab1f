package wav

import java.io.File
import java.io.RandomAccessFile

/**
 * Writes the 44-byte header of a mono 16-bit PCM WAV at the start of [out], for [dataSize] bytes
 * of samples at [sampleRate] Hz. The file position is left just past the header.
 */
fun writeWavHeader(out: RandomAccessFile, dataSize: Int, sampleRate: Int) {
    val channels = 1
    val bitsPerSample = 16
    // For example, at 16000 Hz mono 16-bit this is 16000 * 1 * 16 / 8 = 32000 bytes per second.
    val byteRate = sampleRate * channels * bitsPerSample / 8
    val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
    header.put("RIFF".toByteArray(Charsets.US_ASCII))
    // The RIFF size counts every byte after this field: the remaining 36 header bytes plus the
    // samples.
    header.putInt(36 + dataSize)
    header.put("WAVE".toByteArray(Charsets.US_ASCII))
    header.put("fmt ".toByteArray(Charsets.US_ASCII))
    // The fmt chunk is 16 bytes long for PCM, and format 1 below marks uncompressed samples.
    header.putInt(16)
    header.putShort(1) // PCM
    header.putShort(channels.toShort())
    header.putInt(sampleRate)
    header.putInt(byteRate)
    // This is the block align: 1 channel * 2 bytes = 2 bytes per sample frame.
    header.putShort((channels * bitsPerSample / 8).toShort())
    header.putShort(bitsPerSample.toShort())
    header.put("data".toByteArray(Charsets.US_ASCII))
    header.putInt(dataSize)
    out.seek(0)
    out.write(header.array())
}

/**
 * Rewrites the two size fields of this WAV file (RIFF chunk size and data size) from its current
 * length, keeping the rest of the header as written.
 */
fun File.updateWavHeader() {
    RandomAccessFile(this, "rw").use { raf ->
        val dataSize = (raf.length() - 44).coerceAtLeast(0L).toInt()
        // Offsets 4 and 40 are the RIFF-size and data-size fields that writeWavHeader lays out.
        raf.seek(4)
        raf.write(littleEndian(36 + dataSize))
        raf.seek(40)
        raf.write(littleEndian(dataSize))
    }
}

/**
 * The lowest byte comes first, matching the little-endian header. toByte keeps the low 8 bits of
 * each shift.
 */
private fun littleEndian(value: Int) = byteArrayOf(
    value.toByte(), (value shr 8).toByte(), (value shr 16).toByte(), (value shr 24).toByte()
)
