// Stand-in for app.params.CardUpdateBlock = androidx.media3.exoplayer.FormatHolder (media3, unserved): the format
// a renderer's read reports.
package app.params;

public final class CardUpdateBlock {
    public Object format;

    public void clear() {
        format = null;
    }
}
