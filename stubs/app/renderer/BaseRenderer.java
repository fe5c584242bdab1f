// Stand-in for app.renderer.BaseRenderer = androidx.media3.exoplayer.BaseRenderer (media3, unserved): a track
// renderer with its format holder and read start time, reading samples from the stream it is given
// (-3 = nothing read, -4 = buffer read, -5 = format read), and RendererCapabilities.create.
package app.renderer;

import app.buffer.DecoderInputBuffer;
import app.media.MediaFormat;

public abstract class BaseRenderer {
    /** A sample stream: fills the holder or the buffer and says which. */
    public interface SampleStream {
        int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);
    }

    public final int trackType;
    public final FormatHolder formatHolder = new FormatHolder();
    public long readStartTimeUs;
    public SampleStream stream;

    protected BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    public static int createCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport,
            int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }

    protected final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        // No stream gives -3 here, where media3 fails; read buffer times get no stream offset
        // added, unlike media3.
        return stream == null ? -3 : stream.readData(formatHolder, buffer, readFlags);
    }

    public abstract int supportsFormat(MediaFormat format);

    public abstract String getName();

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void onDisabled();

    public abstract void onPositionReset(long positionUs, boolean joining);

    public abstract void onStreamChanged(MediaFormat[] formats, long startPositionUs, long offsetUs);

    public abstract void render(long positionUs, long elapsedRealtimeUs);
}
