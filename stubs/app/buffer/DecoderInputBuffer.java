// Stand-in for app.buffer.DecoderInputBuffer = androidx.media3.decoder.DecoderInputBuffer (media3, unserved): a
// sample's bytes with its time, subsample offset and flags (4 = end of stream).
package app.buffer;

import java.nio.ByteBuffer;

public final class DecoderInputBuffer {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public long timeUs;
    public long subsampleOffsetUs;
    public int flags;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
        if (data != null) data.clear();
    }

    public void ensureSpaceForWrite(int length) {
        // Allocates a heap buffer whatever the replacement mode, where media3 throws when
        // replacement is disabled.
        if (data == null) {
            data = ByteBuffer.allocate(length);
        } else if (data.remaining() < length) {
            ByteBuffer larger = ByteBuffer.allocate(data.position() + length);
            data.flip();
            larger.put(data);
            data = larger;
        }
    }

    public void flip() {
        if (data != null) data.flip();
    }

    public boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }
}
