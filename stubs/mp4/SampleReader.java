// Stand-in for media3's Mp4Box.LeafBox (media3 is not served here): a box type and its payload, data.
package mp4;

import util.ByteReader;

public final class SampleReader {
    public final int type;
    public final ByteReader data;

    public SampleReader(int type, ByteReader data) {
        this.type = type;
        this.data = data;
    }
}
