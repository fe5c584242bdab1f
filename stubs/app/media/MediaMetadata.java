// Stand-in for app.media.MediaMetadata = androidx.media3.common.MediaMetadata (media3, unserved): named metadata
// values, built and rebuilt through its Builder; equal when the values are.
package app.media;

import java.util.HashMap;
import java.util.Map;

public final class MediaMetadata {
    public final Map<String, Object> values;

    public MediaMetadata(Builder builder) {
        this.values = new HashMap<>(builder.values);
    }

    public Builder buildUpon() {
        Builder builder = new Builder();
        builder.values.putAll(values);
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaMetadata && values.equals(((MediaMetadata) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    public static final class Builder {
        public final Map<String, Object> values = new HashMap<>();

        public Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }
    }
}
