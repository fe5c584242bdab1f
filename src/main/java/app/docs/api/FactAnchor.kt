package app.docs.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A fact the user already holds for a field, sent with an extraction so the server keeps it.
 *
 * @param key Field name.
 * @param value Field value.
 */
@Serializable
public data class FactAnchor(
    public val key: String,
    public val value: String,
) {
    public companion object {
        /**
         * Serializer for a whole List<FactAnchor>, built once instead of at each encoding.
         */
        public val listSerializer = ListSerializer(serializer())
    }
}
