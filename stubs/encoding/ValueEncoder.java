// Stand-in for encoding.ValueEncoder (firebase-encoders ValueEncoder; unserved): encodes a value as a single JSON
// value through a ValueEncoderContext.
package encoding;

public interface ValueEncoder extends Encoder {
}
