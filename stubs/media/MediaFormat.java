// Stand-in for media3's Format (media3 is not served here), the members app.core.SampleTable reads: mimeType
// (sampleMimeType), encoding (pcmEncoding) and channels (channelCount).
package media;

public final class MediaFormat {
    public final String mimeType;
    public final int encoding;
    public final int channels;

    public MediaFormat(String mimeType, int encoding, int channels) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.channels = channels;
    }
}
