// Stand-in for app.events.ListenerEvent, R8's merged ListenerSet.Event lambdas of media3's ExoPlayerImpl
// (unserved): kind 6 tells onMediaMetadataChanged with the player's metadata, kind 7 onMetadata with the metadata.
package app.events;

import app.media.Metadata;
import app.renderer.PlayerHolder;
import app.util.ListenerSet;

public final class ListenerEvent {
    public final int kind;
    public final Object argument;

    public ListenerEvent(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    public void invoke(ListenerSet.Listener listener) {
        if (kind == 6) {
            listener.onMediaMetadataChanged(((PlayerHolder) argument).player.lastMediaMetadata);
        } else if (kind == 7) {
            listener.onMetadata((Metadata) argument);
        }
    }
}
