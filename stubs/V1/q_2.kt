/*
 * Stand-in: V1.q_2 is media3's ParsableByteArray (androidx.media3.common.util, unserved): bytes read from a
 * position, big-endian. F setPosition, a bytesLeft, e readBytes, g readInt, t readUnsignedByte.
 */
@file:Suppress("ClassName", "FunctionName")

package V1

class q_2(@JvmField val data: ByteArray, private val limit: Int = data.size) {
    private var position = 0

    fun F(position: Int) {
        require(position in 0..limit) { "position $position out of 0..$limit" }
        this.position = position
    }

    fun a(): Int = limit - position

    fun e(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }

    fun g(): Int = (t() shl 24) or (t() shl 16) or (t() shl 8) or t()

    fun t(): Int = data[position++].toInt() and 0xFF
}
