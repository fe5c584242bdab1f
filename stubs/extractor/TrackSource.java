// Stand-in: extractor.TrackSource, a media3 extractor interface app.core.SampleTable implements with no member of
// its own called (its sample-size members are mp4.SampleSource's).
package extractor;

public interface TrackSource {
}
