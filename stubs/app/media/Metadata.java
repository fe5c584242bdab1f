// Stand-in for app.media.Metadata = androidx.media3.common.Metadata (media3, unserved): timed metadata entries.
// An Entry may wrap metadata of another format and adds its values to a MediaMetadata.Builder.
package app.media;

public final class Metadata {
    public final long presentationTimeUs;
    public final Entry[] entries;

    public Metadata(long presentationTimeUs, Entry[] entries) {
        this.presentationTimeUs = presentationTimeUs;
        this.entries = entries;
    }

    public interface Entry {
        default MediaFormat getWrappedMetadataFormat() {
            return null;
        }

        default byte[] getWrappedMetadataBytes() {
            return null;
        }

        default void populateMediaMetadata(MediaMetadata.Builder builder) {
        }
    }
}
