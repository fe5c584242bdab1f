/*
 * Stand-in for compose-ui's Android-only android.graphics.Bitmap.asImageBitmap(): the bitmap's pixels
 * copied into a Skia bitmap, which the desktop ImageBitmap wraps.
 */
package androidx.compose.ui.graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap {
    // Pixels are copied once here, so later edits to the bitmap don't show, unlike Android's
    // asImageBitmap, which wraps the bitmap.
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    // ARGB ints laid out little-endian are the B, G, R, A bytes of Skia's N32 format.
    val bytes = ByteBuffer.allocate(pixels.size * 4).order(ByteOrder.LITTLE_ENDIAN)
    bytes.asIntBuffer().put(pixels)
    val skia = org.jetbrains.skia.Bitmap()
    skia.allocN32Pixels(width, height)
    skia.installPixels(bytes.array())
    return skia.asComposeImageBitmap()
}
