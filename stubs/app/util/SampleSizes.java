// Stand-in for app.util.SampleSizes, a media3 int constant the renderer reads into an unused local (not
// identified; media3 is unserved).
package app.util;

public final class SampleSizes {
    public static final int value = 0;

    private SampleSizes() {
    }
}
