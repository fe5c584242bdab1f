// Stand-in for media3's Util.getPcmFrameSize (media3 is not served here): frameSize(encoding, channels) is the
// byte depth of the PCM encoding (media3's C.ENCODING_PCM_* values) times the channel count.
package util;

import android.media.AudioFormat;

public final class SampleSizes {
    private SampleSizes() {
    }

    public static int frameSize(int pcmEncoding, int channelCount) {
        return byteDepth(pcmEncoding) * channelCount;
    }

    private static int byteDepth(int pcmEncoding) {
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_16BIT:
            case 0x10000000: // C.ENCODING_PCM_16BIT_BIG_ENDIAN
                return 2;
            case AudioFormat.ENCODING_PCM_24BIT_PACKED:
            case 0x50000000: // C.ENCODING_PCM_24BIT_BIG_ENDIAN
                return 3;
            case AudioFormat.ENCODING_PCM_32BIT:
            case 0x60000000: // C.ENCODING_PCM_32BIT_BIG_ENDIAN
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 4;
            default:
                throw new IllegalArgumentException();
        }
    }
}
