/*
 * Exposes the live internal buffer; only the first size() bytes hold written data.
 */
package io

import java.io.ByteArrayOutputStream

class ExposedByteArrayStream(initialSize: Int) : ByteArrayOutputStream(initialSize) {
    val buffer: ByteArray get() = buf
}
