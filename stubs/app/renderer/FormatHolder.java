// Stand-in for androidx.media3.exoplayer.FormatHolder (media3, unserved): the format
// a renderer's read reports.
package app.renderer;

public final class FormatHolder {
    public Object format;

    public void clear() {
        format = null;
    }
}
