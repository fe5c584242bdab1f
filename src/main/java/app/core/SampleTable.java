/*
 * Holds a sample size, a sample count and a source object whose type depends on the constructor
 * used. The source can be a view, a list, a node, an array, a block, a sparse array, a fragmented
 * track built from a tween, a byte reader, or null. The size and count getters return the fields
 * directly. The timing getters cast the source to FragmentedTrack, and getSampleSizeOrStsz may
 * cast it to ByteReader, so each works only on instances built by the matching constructor. When
 * the size is -1, each getSampleSizeOrStsz call reads the next int, so calls must follow sample
 * order.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import animation.Curve;
import animation.FloatTween;
import animation.RangeSource;
import animation.ValueVector;
import common.Node;
import constraint.ConstraintTable;
import constraint.Styleables;
import extractor.TrackSource;
import functions.NoArgBlock;
import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import media.MediaFormat;
import mp4.SampleReader;
import mp4.SampleSource;
import spec.FragmentedTrack;
import util.ByteReader;
import util.Log2;
import util.SampleSizes;

public final class SampleTable implements SampleSource, TrackSource, RangeSource {
    public final Object source;
    public int sampleCount;
    public int sampleSize;
    /** The constraints copied from the layout an entry names; null when it names none. */
    public ConstraintTable constraintTable;

    public SampleTable(View view) {
        this.source = view;
    }

    public SampleTable(Context ctx, XmlResourceParser parser) {
        this.source = new ArrayList();
        // Stays -1 unless the attributes name a resource for the count.
        this.sampleCount = -1;
        TypedArray ta = ctx.obtainStyledAttributes(Xml.asAttributeSet(parser), Styleables.ENTRY);
        int n = ta.getIndexCount();
        int i = 0;
        while (i < n) {
            int attr = ta.getIndex(i);
            // Attribute index 0 gives the size and index 1 gives the count, both as resource ids,
            // with the current field value as the fallback.
            if (attr == 0) {
                this.sampleSize = ta.getResourceId(attr, this.sampleSize);
            } else if (attr == 1) {
                this.sampleCount = ta.getResourceId(attr, this.sampleCount);
                String type = ctx.getResources().getResourceTypeName(this.sampleCount);
                ctx.getResources().getResourceName(this.sampleCount);
                // Only a layout resource is inflated and has its constraints copied.
                if ("layout".equals(type)) {
                    LayoutInflater inf = LayoutInflater.from(ctx);
                    ConstraintLayout group = (ConstraintLayout) inf.inflate(this.sampleCount, null);
                    this.constraintTable = new ConstraintTable();
                    this.constraintTable.copyFrom(group);
                }
            }
            i++;
        }
        // The typed array cannot be used after recycling, so every attribute is read first.
        ta.recycle();
    }

    public SampleTable(int option) {
        // Option 5 gives a node and 8000 for both numbers. Every other option gives 256 empty
        // slots and zeros.
        switch (option) {
            case 5:
                this.source = new Node(28);
                this.sampleSize = 8000;
                this.sampleCount = 8000;
                break;
            default:
                this.source = new SampleTable[256];
                this.sampleSize = 0;
                this.sampleCount = 0;
                break;
        }
    }

    /**
     * For the count, 13 keeps 5 and 16 becomes 8.
     */
    public SampleTable(int sampleSizeFixedBytes, int sampleCount) {
        this.source = null;
        this.sampleSize = sampleSizeFixedBytes;
        // Only the low three bits count; zero stands for eight.
        this.sampleCount = (sampleCount & 7) == 0 ? 8 : sampleCount & 7;
    }

    public SampleTable(int sampleSizeFixedBytes, int endSampleCount, NoArgBlock getStscTable) {
        this.sampleSize = sampleSizeFixedBytes;
        this.sampleCount = endSampleCount;
        // The block is cast to Lambda, so other NoArgBlock implementations throw here.
        this.source = (Lambda) getStscTable;
    }

    public SampleTable(int sampleSizeFixedBytes, int endSampleCount, Curve timestampBuilder) {
        this.sampleSize = sampleSizeFixedBytes;
        this.sampleCount = endSampleCount;
        // Only instances built by this constructor support getTiming and getTimingAlt.
        this.source = new FragmentedTrack(new FloatTween(sampleSizeFixedBytes, endSampleCount, timestampBuilder));
    }

    public SampleTable(int sampleSizeFixedBytes, int endSampleCount, SparseArray scopes) {
        this.sampleSize = sampleSizeFixedBytes;
        this.sampleCount = endSampleCount;
        this.source = scopes;
    }

    public SampleTable(SampleReader reader, MediaFormat format) {
        this.source = reader.data;
        ((ByteReader) this.source).setPosition(12);
        // Reading starts at offset 12 with the fixed sample size, and the sample count follows it.
        // This leaves the reader at the data after the count.
        int fixedSampleSize = ((ByteReader) this.source).readInt();
        String sampleMimeType = format.mimeType;
        if ("audio/raw".equals(sampleMimeType)) {
            int pcmFrameSize = SampleSizes.frameSize(format.encoding, format.channels);
            // For raw audio, a size of zero or one that is not a multiple of the frame size is
            // replaced by the frame size. With a frame size of 4, a stored 6 leaves a remainder of
            // 2 and becomes 4.
            if (fixedSampleSize == 0 || fixedSampleSize % pcmFrameSize != 0) {
                Log2.warn("AtomParsers", "Audio sample size mismatch. stsd sample size: " + pcmFrameSize + ", stsz sample size: " + fixedSampleSize);
                fixedSampleSize = pcmFrameSize;
            }
        }
        // Zero becomes -1, which makes getSampleSizeOrStsz read each size from the reader.
        this.sampleSize = (fixedSampleSize == 0) ? -1 : fixedSampleSize;
        this.sampleCount = ((ByteReader) this.source).readInt();
    }

    @Override
    public int getSampleSize() {
        return sampleSize;
    }

    @Override
    public int getSampleCount() {
        return sampleCount;
    }

    @Override
    public ValueVector getTiming(long time, ValueVector first, ValueVector second, ValueVector third) {
        FragmentedTrack track = ((FragmentedTrack) this.source);
        return track.valueAt(time, first, second, third);
    }

    @Override
    public int getCount() {
        return this.sampleCount;
    }

    @Override
    public int getSampleSizeOrStsz() {
        int q1;
        q1 = this.sampleSize;
        if (q1 == -1) {
            q1 = ((ByteReader) this.source).readInt();
        }
        return q1;
    }

    @Override
    public int getFirstSampleSize() {
        // Returns the field unchanged, so the result can be -1.
        return sampleSize;
    }

    @Override
    public ValueVector getTimingAlt(long time, ValueVector first, ValueVector second, ValueVector third) {
        FragmentedTrack track = ((FragmentedTrack) this.source);
        return track.altValueAt(time, first, second, third);
    }
}
