// Stand-in for app.media.MediaFormat = androidx.media3.common.Format (media3, unserved) with the fields
// app/metadata/MetadataRenderer reads: drmType (cryptoType; 0 = none), subsampleOffsetUs and the sample MIME type.
package app.media;

public final class MediaFormat {
    public String sampleMimeType;
    public int drmType;
    public long subsampleOffsetUs = Long.MAX_VALUE;

    public MediaFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
