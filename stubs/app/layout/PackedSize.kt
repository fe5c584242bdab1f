/*
 * Facade: app.layout.PackedSize is compose-ui's geometry Size; packedValue is the Long it is stored as
 * (width's float bits high, height's low).
 */
package app.layout

typealias PackedSize = androidx.compose.ui.geometry.Size

val PackedSize.packedValue: Long
    get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
