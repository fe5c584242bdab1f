// Stand-ins for media3's listener plumbing as app/metadata/MetadataRenderer names it (unserved):
// app.util.ListenerSet = androidx.media3.common.util.ListenerSet, queued events delivered to every listener on
// flushEvents; its Listener carries the two Player.Listener callbacks the renderer's events reach.
package app.util;

import app.events.ListenerEvent;
import app.media.MediaMetadata;
import app.media.Metadata;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public interface Listener {
        default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        }

        default void onMetadata(Metadata metadata) {
        }
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final ArrayDeque<ListenerEvent> queued = new ArrayDeque<>();

    public void add(Listener listener) {
        listeners.add(listener);
    }

    /**
     * eventFlag is ignored here; media3's ListenerSet records it for its iteration-finished
     * callback.
     */
    public void queueEvent(int eventFlag, ListenerEvent event) {
        queued.add(event);
    }

    public void flushEvents() {
        while (!queued.isEmpty()) {
            ListenerEvent event = queued.poll();
            for (Listener listener : listeners) event.invoke(listener);
        }
    }
}
