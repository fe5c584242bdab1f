// Stand-in for media3's AtomParsers.SampleSizeBox (media3 is not served here), as app.core.SampleTable
// implements it: getSampleCount, getFirstSampleSize (the fixed sample size, -1 when sizes vary) and
// getSampleSizeOrStsz (readNextSampleSize).
package mp4;

public interface SampleSource {
    int getSampleCount();

    int getFirstSampleSize();

    int getSampleSizeOrStsz();
}
