// Stand-in for encoding.ObjectEncoder (firebase-encoders ObjectEncoder; unserved): encodes a value as a JSON
// object through an ObjectEncoderContext.
package encoding;

public interface ObjectEncoder extends Encoder {
}
