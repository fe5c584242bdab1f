/*
 * Renders timed metadata for a player. Each render call reads samples from the source, decodes
 * them with a decoder from the factory, and flattens wrapped entries through decodeEntries. It
 * holds at most one result in pendingMetadata until the playback position reaches that result's
 * time. Due metadata goes either through a Handler on the given looper, which calls back into
 * handleMessage, or straight to dispatchMetadata, which merges the entries into the player's media
 * metadata and queues listener events. onStreamChanged must run before render, because it sets
 * streamStartUs.
 */
package app.metadata;

import app.media.MediaFormat;
import app.media.MediaMetadata;
import app.media.Metadata;

import app.renderer.FormatHolder;

import app.renderer.BaseRenderer;
import app.renderer.ExoPlayerImpl;
import app.renderer.PlayerHolder;

import app.buffer.DecoderInputBuffer;

import app.events.ListenerEvent;

import app.util.ListenerSet;
import app.util.Log2;
import app.util.SampleSizes;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    public MetadataDecoder decoder;
    public final MetadataDecoderFactory decoderFactory;
    public boolean inputEnded;
    public boolean outputEnded;
    public long lastSampleOffset;
    public final Handler handler;
    public final PlayerHolder player;
    public Metadata pendingMetadata;
    public final DecoderInputBuffer buffer;
    public long streamStartUs;

    public MetadataRenderer(PlayerHolder playerHolder, Looper looper) {
        super(5);
        this.handler = looper == null ? null : new Handler(looper, this);
        this.player = playerHolder;
        this.decoderFactory = MetadataDecoderFactory.DEFAULT;
        this.buffer = new DecoderInputBuffer(1);
        // This value marks streamStartUs as unset; toRendererTime refuses it, and onDisabled
        // restores it.
        this.streamStartUs = -9223372036854775807L;
    }

    @Override
    public int supportsFormat(MediaFormat mediaFormat) {
        MetadataDecoderFactory metadataDecoderFactory = this.decoderFactory;
        if (metadataDecoderFactory.canDecode(mediaFormat)) {
            // The first capability value is 4 for a format whose drmType is 0 and 2 otherwise;
            // formats the factory cannot decode get all zeros.
            return BaseRenderer.createCapabilities(mediaFormat.drmType == 0 ? 4 : 2, 0, 0, 0);
        }
        return BaseRenderer.createCapabilities(0, 0, 0, 0);
    }

    /**
     * Appends entries to result depth first and in order. An entry that wraps a decodable format
     * is replaced, recursively, by the entries its own decode yields, and every other entry is
     * kept as is. For example, entries [A, B], where B wraps metadata decoding to [C, D], give [A,
     * C, D]; if the wrapped decode returns null, B is dropped entirely.
     */
    public void decodeEntries(Metadata metadata, ArrayList result) {
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.entries;
            if (i >= entryArr.length) {
                return;
            }
            Metadata.Entry entry = entryArr[i];
            MediaFormat wrappedMetadataFormat = entry.getWrappedMetadataFormat();
            if (wrappedMetadataFormat == null || !this.decoderFactory.canDecode(wrappedMetadataFormat)) {
                result.add(entry);
            } else {
                MetadataDecoder metadataDecoder = this.decoderFactory.createDecoder(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = entry.getWrappedMetadataBytes();
                // getClass serves as a null check, so a decodable wrapped format without bytes
                // throws here.
                wrappedMetadataBytes.getClass();
                DecoderInputBuffer decoderInputBuffer = this.buffer;
                // The shared input buffer is reused here; render has already decoded its sample
                // before calling in, so clearing it loses nothing.
                decoderInputBuffer.clear();
                decoderInputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                ByteBuffer byteBuffer = decoderInputBuffer.data;
                byteBuffer.put(wrappedMetadataBytes);
                decoderInputBuffer.flip();
                Metadata decoded = metadataDecoder.decode(decoderInputBuffer);
                if (decoded != null) {
                    decodeEntries(decoded, result);
                }
            }
            i++;
        }
    }

    /**
     * Converts a sample or playback time into time relative to the current stream start, after
     * passing to Log2.checkArgument the conditions that neither value is the unset sentinel. With
     * streamStartUs 2,000,000 and timeUs 6,500,000 the result is 4,500,000.
     */
    public long toRendererTime(long timeUs) {
        Log2.checkArgument(timeUs != -9223372036854775807L);
        Log2.checkArgument(this.streamStartUs != -9223372036854775807L);
        return timeUs - this.streamStartUs;
    }

    public void dispatchMetadata(Metadata metadata) {
        ListenerEvent listenerEvent;
        PlayerHolder playerHolder = this.player;
        ExoPlayerImpl exoPlayerImpl = playerHolder.player;
        MediaMetadata.Builder builder = exoPlayerImpl.mediaMetadata.buildUpon();
        int i = 0;
        while (true) {
            Metadata.Entry[] entryArr = metadata.entries;
            if (i >= entryArr.length) {
                break;
            }
            entryArr[i].populateMediaMetadata(builder);
            i++;
        }
        exoPlayerImpl.mediaMetadata = new MediaMetadata(builder);
        MediaMetadata newMediaMetadata = exoPlayerImpl.buildMediaMetadata();
        // Event 14 is queued only when the rebuilt metadata differs from the last one stored;
        // event 28, carrying the raw metadata, is queued every time before both are flushed.
        boolean unchanged = newMediaMetadata.equals(exoPlayerImpl.lastMediaMetadata);
        ListenerSet listenerSet = exoPlayerImpl.listeners;
        if (!unchanged) {
            exoPlayerImpl.lastMediaMetadata = newMediaMetadata;
            listenerSet.queueEvent(14, new ListenerEvent(6, playerHolder));
        }
        listenerEvent = new ListenerEvent(7, metadata);
        listenerSet.queueEvent(28, listenerEvent);
        listenerSet.flushEvents();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Message 1 is the only kind render posts, so any other value is rejected.
        if (message.what != 1) {
            throw new IllegalStateException();
        }
        dispatchMetadata((Metadata) message.obj);
        return true;
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public boolean isEnded() {
        return this.outputEnded;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onDisabled() {
        this.pendingMetadata = null;
        this.decoder = null;
        this.streamStartUs = -9223372036854775807L;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // Clearing the end flags lets render read again after a seek; the decoder and the stream
        // start are kept.
        this.pendingMetadata = null;
        this.inputEnded = false;
        this.outputEnded = false;
    }

    @Override
    public void onStreamChanged(MediaFormat[] formats, long startPositionUs, long offsetUs) {
        Metadata adjustedMetadata;
        MediaFormat mediaFormat = formats[0];
        this.decoder = this.decoderFactory.createDecoder(mediaFormat);
        Metadata metadata = this.pendingMetadata;
        if (metadata != null) {
            long presentationTimeUs = metadata.presentationTimeUs;
            // Re-bases the held metadata from the old stream start to the new offset: with old
            // start 0, pending time 2,000,000 and new offset 1,500,000, the pending time becomes
            // 500,000.
            long adjustedTimeUs = (this.streamStartUs + presentationTimeUs) - offsetUs;
            if (presentationTimeUs != adjustedTimeUs) {
                adjustedMetadata = new Metadata(adjustedTimeUs, metadata.entries);
            } else {
                adjustedMetadata = metadata;
            }
            this.pendingMetadata = adjustedMetadata;
        }
        this.streamStartUs = offsetUs;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        boolean dispatched;
        Metadata metadata;
        Metadata.Entry[] entryArr;
        boolean keepRendering = true;
        // Each pass reads at most one sample and dispatches at most one due item; the loop repeats
        // only after a dispatch, so everything already due is delivered within one call.
        while (keepRendering) {
            if (!this.inputEnded && this.pendingMetadata == null) {
                DecoderInputBuffer decoderInputBuffer = this.buffer;
                decoderInputBuffer.clear();
                FormatHolder formatHolder = this.formatHolder;
                formatHolder.clear();
                int readSource = readSource(formatHolder, decoderInputBuffer, 0);
                // A result of -4 leads to buffer handling and -5 to format handling; any other
                // result skips both.
                if (readSource == -4) {
                    // Flag 4 on the buffer ends input; samples earlier than readStartTimeUs are
                    // skipped without decoding.
                    if (decoderInputBuffer.isFlagSet(4)) {
                        this.inputEnded = true;
                    } else if (decoderInputBuffer.timeUs >= this.readStartTimeUs) {
                        decoderInputBuffer.subsampleOffsetUs = this.lastSampleOffset;
                        decoderInputBuffer.flip();
                        MetadataDecoder currentDecoder = this.decoder;
                        int i = SampleSizes.value;
                        Metadata decoded = currentDecoder.decode(decoderInputBuffer);
                        if (decoded != null) {
                            ArrayList arrayList = new ArrayList(decoded.entries.length);
                            decodeEntries(decoded, arrayList);
                            // An empty flattened list stores nothing, so that sample is dropped.
                            if (!arrayList.isEmpty()) {
                                long rendererTimeUs = toRendererTime(decoderInputBuffer.timeUs);
                                entryArr = (Metadata.Entry[]) arrayList.toArray(new Metadata.Entry[0]);
                                metadata = new Metadata(rendererTimeUs, entryArr);
                                this.pendingMetadata = metadata;
                            }
                        }
                    }
                } else if (readSource == -5) {
                    MediaFormat mediaFormat = (MediaFormat) formatHolder.format;
                    mediaFormat.getClass();
                    // The format's subsample offset is kept and copied onto each later sample
                    // buffer before decoding.
                    this.lastSampleOffset = mediaFormat.subsampleOffsetUs;
                }
            }
            Metadata current = this.pendingMetadata;
            // Metadata is due once its time is at or before the renderer-relative position. With
            // positionUs 7,000,000 and streamStartUs 2,000,000 that position is 5,000,000, so an
            // item at 4,800,000 is sent and one at 5,200,000 waits.
            if (current == null || current.presentationTimeUs > toRendererTime(positionUs)) {
                dispatched = false;
            } else {
                Metadata toDispatch = this.pendingMetadata;
                Handler handler = this.handler;
                if (handler != null) {
                    handler.obtainMessage(1, toDispatch).sendToTarget();
                } else {
                    dispatchMetadata(toDispatch);
                }
                this.pendingMetadata = null;
                dispatched = true;
            }
            // Output ends only after input has ended and the last held item has been dispatched.
            if (this.inputEnded && this.pendingMetadata == null) {
                this.outputEnded = true;
            }
            keepRendering = dispatched;
        }
    }
}
