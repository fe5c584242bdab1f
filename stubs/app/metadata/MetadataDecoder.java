// Stand-in for androidx.media3.extractor.metadata.MetadataDecoder (media3, unserved):
// decodes a buffer's metadata, or null.
package app.metadata;

import app.buffer.DecoderInputBuffer;
import app.media.Metadata;

public interface MetadataDecoder {
    Metadata decode(DecoderInputBuffer buffer);
}
