// Stand-in for androidx.media3.exoplayer.metadata.MetadataDecoderFactory (media3, unserved). Its DEFAULT knows the
// media3 decoders (ID3, EMSG, SCTE-35, ICY, ...), none of which is served here: it decodes no format and refuses
// to create a decoder, as the library does for an unsupported MIME type.
package app.metadata;

import app.media.MediaFormat;

public interface MetadataDecoderFactory {
    MetadataDecoderFactory DEFAULT = new MetadataDecoderFactory() {
        @Override
        public boolean canDecode(MediaFormat format) {
            return false;
        }

        @Override
        public MetadataDecoder createDecoder(MediaFormat format) {
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format.sampleMimeType);
        }
    };

    boolean canDecode(MediaFormat format);

    MetadataDecoder createDecoder(MediaFormat format);
}
