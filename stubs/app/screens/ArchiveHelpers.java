// Stand-in for app.screens.ArchiveHelpers = androidx.media3.extractor.metadata.MetadataDecoder (media3, unserved),
// the name app/metadata/MetadataRenderer gives it: decodes a buffer's metadata, or null.
package app.screens;

import app.buffer.DecoderInputBuffer;
import app.media.Metadata;

public interface ArchiveHelpers {
    Metadata decode(DecoderInputBuffer buffer);
}
