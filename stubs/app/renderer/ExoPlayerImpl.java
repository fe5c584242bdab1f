// Stand-in for the metadata side of androidx.media3.exoplayer.ExoPlayerImpl (media3, unserved) as
// app/metadata/MetadataRenderer reaches it: the metadata set by renderers, the last metadata told to the listeners,
// and the listeners. The playing side is the stand-in in stubs/androidx/media3 (a final Kotlin class whose
// listeners are Player.Listeners, so this name cannot point at it). With no media item metadata here, the updated
// metadata is the renderers' own.
package app.renderer;

import app.media.MediaMetadata;
import app.util.ListenerSet;

public final class ExoPlayerImpl {
    public MediaMetadata mediaMetadata = new MediaMetadata(new MediaMetadata.Builder());
    public MediaMetadata lastMediaMetadata = mediaMetadata;
    public final ListenerSet listeners = new ListenerSet();

    public MediaMetadata buildMediaMetadata() {
        return mediaMetadata;
    }
}
