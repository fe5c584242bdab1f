/*
 * Collects standalone helpers for the UI layer. The Compose helpers draw a divider, render a
 * markdown node with a theme built from composition locals, cache a person icon and read string
 * resources. The plain functions cover list bounds checks, coroutine start-up plumbing, numeric
 * conversions, span replacement, packet timestamp reading, XOR masking of an okio buffer and
 * shifting a TextRange after a deletion. The only call chain in the file is renderNodeContent,
 * which defaults its theme to rememberTextTheme, so both must run inside composition. The only
 * shared state is personIconCache, which the personIcon getter fills on first read.
 */
package app.ui.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import app.ui.report.ReportSectionContent
import app.document.ChipStyle
import app.theme.DealColorPalettes
import app.theme.DealStatus
import app.theme.DealStatusColor
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.ClassReference
import links.MarkdownLinkHandler
import markdown.MarkdownStyles
import okio.Buffer
import app.input.LetterQuoteView
import richtext.MarkdownText
import richtext.appendMarkdownNode
import richtext.spanStyle
import theme.LocalAppColors
import theme.LocalAppDimens
import theme.LocalAppTypography
import theme.LocalThemeExtras
import theme.LocalThemeOptions
import org.intellij.markdown.ast.ASTNode

/**
 * Written only by the personIcon getter. It stays null until the icon is first read, and every
 * later read returns this same instance.
 */
private var personIconCache: ImageVector? = null

/**
 * Invokes the block with a completion wrapped to match the completion's context.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).invokeWithWrappedCompletion(receiver: R, completion: Continuation<T>): Any? {
    val context = completion.context
    // The wrapper is chosen by an identity check against EmptyCoroutineContext, and only the
    // second branch is passed the context.
    val wrapped = if (context === EmptyCoroutineContext) T5.d_2(completion) else T5.e_2(completion, context)
    // The cast relies on a suspend function type with receiver being callable as a two-argument
    // function of receiver and continuation. The result is either the block's value or the
    // COROUTINE_SUSPENDED marker, and it is handed straight back to the caller.
    return (this as Function2<R, Any?, Any?>).invoke(receiver, wrapped)
}

fun unitDensity(): Density {
    // Density 1 and font scale 1 make dp and sp convert one-to-one into pixels.
    return Density(1f, 1f)
}

/**
 * Shows the given items inside a quote container.
 */
@Composable
fun showItemList(
    items: List<*>
) {
    LetterQuoteView {
        ReportSectionContent(items = items)
    }
}

/**
 * Draws a full-width line.
 *
 * @param modifier Modifier for layout adjustments
 * @param color Color of the line
 * @param thickness Thickness of the line; a hairline is drawn one pixel thick
 */
@Composable
internal fun horizontalRule(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.divider,
    thickness: Dp = LocalAppDimens.current.dividerThickness,
) {
    // Dp.Hairline is zero dp, so passing it to height() would draw nothing. Dividing one by the
    // density gives exactly one pixel: density 2.5 yields 0.4dp, which is 1px.
    val lineHeight = if (thickness == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp
    } else {
        thickness
    }

    // fillMaxWidth comes after the caller's modifier, so any padding or width the caller sets
    // limits how far the line stretches.
    Box(
        modifier = modifier.fillMaxWidth()
            .height(lineHeight)
            .background(color = color, shape = RectangleShape)
    )
}

/**
 * Renders formatted content from a document node.
 */
@Composable
internal fun renderNodeContent(
    content: String,
    node: ASTNode,
    modifier: Modifier = Modifier,
    baseStyle: TextStyle,
    theme: MarkdownStyles = rememberTextTheme()
) {
    // Pushing the base span style before appending lets the node's own styles layer over it. pop()
    // balances the style stack before the string is built.
    val styledContent = buildAnnotatedString {
        pushStyle(style = baseStyle.spanStyle)
        appendMarkdownNode(content, node, theme)
        pop()
    }

    MarkdownText(styledContent, modifier, baseStyle)
}


fun checkElementIndex(index: Int, list: List<*>) {
    val size = list.size
    // Valid indices run from 0 to size - 1, so an empty list rejects every index, including 0.
    if (index !in 0..<size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

fun checkRangeBounds(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    // The order check runs first, so fromIndex 5 and toIndex 3 on a two-element list raise
    // IllegalArgumentException rather than an index error.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    // toIndex is an exclusive end, so toIndex equal to size passes. fromIndex equal to toIndex
    // also passes, as an empty range.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

inline fun SpannableStringBuilder.replaceSpan(span: Any, start: Int, end: Int) {
    // getSpans also returns spans that merely overlap the range. The checks below keep only those
    // with exactly this start, end and exclusive flags.
    for (explicitSpan in getSpans(start, end, span::class.java)) {
        if (
            getSpanStart(explicitSpan) == start &&
            getSpanEnd(explicitSpan) == end &&
            getSpanFlags(explicitSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) {
            removeSpan(explicitSpan)
        }
    }
    // Spans of the same class with other bounds or flags are left in place, so the new span may be
    // layered over them.
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

@Composable
internal fun rememberTextTheme(): MarkdownStyles {
    // Get visual settings from CompositionLocals
    val linkStyle = LocalAppTypography.current.link
    val typography = LocalAppTypography.current
    val colors = LocalAppColors.current

    // An unspecified code text colour keeps the colour from typography.code. The code background
    // always comes from the palette.
    val codeStyle = if (colors.codeText != Color.Unspecified) {
        typography.code.copy(color = colors.codeText, background = colors.codeBackground)
    } else {
        typography.code.copy(background = colors.codeBackground)
    }

    val extras = LocalThemeExtras.current
    val options = LocalThemeOptions.current
    val uriHandler = LocalUriHandler.current

    // Keyed on options and uriHandler, the handler is rebuilt only when one of them changes.
    // MarkdownStyles itself is created anew on every recomposition.
    val linkHandler = remember(options, uriHandler) {
        MarkdownLinkHandler(options, uriHandler)
    }

    return MarkdownStyles(linkStyle, codeStyle.spanStyle, extras, options, linkHandler)
}

fun checkToIndex(toIndex: Int, size: Int) {
    // Only the upper bound is checked: toIndex equal to size passes as an exclusive end, and
    // negative values pass too.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

fun <R, T> createCoroutineFrom(
    receiver: R,
    completion: Continuation<T>,
    block: suspend R.() -> T
): Continuation<Unit> {
    // The coroutine is created but not started; the caller must resume the returned continuation
    // with Unit, and completion then receives the result. Because it is unintercepted, that resume
    // runs the block on the resuming thread without a dispatcher.
    return block.createCoroutineUnintercepted(receiver, completion)
}

fun isSameInt(value: Int, other: Int): Boolean = value == other

fun cubeRoot(x: Float): Float {
    // Initial estimate from the raw float bits, refined by two Newton steps
    var r = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)

    // Each step computes (2r + x / r²) / 3, the Newton update for r³ = x. For x = 8 and r = 2 it
    // returns 2 unchanged.
    r = r - (r - x / (r * r)) * 0.33333334f

    return r - (r - x / (r * r)) * 0.33333334f
}

fun getQualifiedName(reference: ClassReference): String? {
    return ClassReference.getClassQualifiedName(reference.jClass)
}

val personIcon: ImageVector
    get() {
        val cached = personIconCache
        if (cached != null) {
            return cached
        }
        // Coordinates use the 24 by 24 viewport, so one unit is one dp at the default size.
        val filled = ImageVector.Builder(
            name = "Outlined.Person",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // Traces the inner head contour, a circle of radius 2 around (12, 8), as four
                // quarter arcs.
                moveTo(12f, 6f)
                curveToRelative(1.1f, 0f, 2f, 0.9f, 2f, 2f)
                reflectiveCurveToRelative(-0.9f, 2f, -2f, 2f)
                reflectiveCurveToRelative(-2f, -0.9f, -2f, -2f)
                reflectiveCurveToRelative(0.9f, -2f, 2f, -2f)
                // Moves to (12, 16) to trace the inner shoulder contour, which spans x 6 to 18
                // down to y 18.
                moveToRelative(0f, 10f)
                curveToRelative(2.7f, 0f, 5.8f, 1.29f, 6f, 2f)
                lineTo(6f, 18f)
                curveToRelative(0.23f, -0.72f, 3.31f, -2f, 6f, -2f)
                // Returns to (12, 4) for the outer head circle of radius 4. It runs opposite to
                // the inner circle, so with the default non-zero fill the head renders as a ring.
                moveToRelative(0f, -12f)
                curveTo(9.79f, 4f, 8f, 5.79f, 8f, 8f)
                reflectiveCurveToRelative(1.79f, 4f, 4f, 4f)
                reflectiveCurveToRelative(4f, -1.79f, 4f, -4f)
                reflectiveCurveToRelative(-1.79f, -4f, -4f, -4f)
                close()
                // The body outline curves from (12, 14) to (4, 18) and follows the box to (20,
                // 20). It runs opposite to the inner shoulder contour, leaving a hollow band.
                moveTo(12f, 14f)
                curveToRelative(-2.67f, 0f, -8f, 1.34f, -8f, 4f)
                verticalLineToRelative(2f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(-2f)
                curveToRelative(0f, -2.66f, -5.33f, -4f, -8f, -4f)
                close()
            }
        }.build()
        personIconCache = filled
        return filled
    }

@Composable
fun getStringResource(id: Int): String {
    // Reading the configuration makes callers recompose when it changes
    LocalConfiguration.current
    // resources.getString throws Resources.NotFoundException for an id with no string resource.
    return LocalContext.current.resources.getString(id)
}

/**
 * Returns the five bits starting at shift. For value 0b1101100000 and shift 5, the result is
 * 0b11011, which is 27.
 */
fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0b11111

fun interceptContinuation(continuation: Continuation<Any?>): Continuation<Any?> {
    // intercepted() wraps the continuation with its context's ContinuationInterceptor, or returns
    // it unchanged when the context has none.
    return continuation.intercepted()
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // This form yields exactly start at fraction 0 and exactly stop at fraction 1. Fractions
    // outside 0 to 1 extrapolate.
    return fraction * stop + (1 - fraction) * start
}

fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
    // Only the delta is rounded, with halves rounding up: start 10, stop 20 and fraction 0.25 give
    // 10 + round(2.5) = 13.
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

/**
 * Reads the 33-bit clock value from the adaptation field of the packet at the given position,
 * or returns the unset time if the packet carries none.
 */
fun readTimestamp(input: V1.q_2, initialSyncByteIndex: Int, pid: Int): Long {
    input.F(initialSyncByteIndex)
    if (input.a() < 5) {
        // Every rejecting path returns this same unset value, so callers compare against it rather
        // than catching an exception.
        return -9223372036854775807L
    } else {
        val ch = input.g()
        // The value read here passes three mask tests. Bit 0x800000 set rejects the packet, bits
        // 0x1fff00 shifted down by 8 must equal pid, and bit 32 must be set before any clock bytes
        // are read.
        if ((0x800000 and ch) != 0) {
            return -9223372036854775807L
        } else if ((0x1fff00 and ch) shr 8 != pid) {
            return -9223372036854775807L
        } else if ((ch and 32) != 0 && input.t() >= 7 && input.a() >= 7) {
            // Only a value with bit 16 set leads to reading the six bytes.
            if ((input.t() and 16) == 16) {
                val bytes = ByteArray(6)
                input.e(bytes, 0, bytes.size)
                // Infix calls bind left to right, so each term is the unsigned byte shifted. Four
                // full bytes plus the top bit of the fifth make 33 bits, and all bytes 0xFF give
                // 8589934591.
                return (bytes[0].toLong() and 255L shl 25) or
                        (bytes[1].toLong() and 255L shl 17) or
                        (bytes[2].toLong() and 255L shl 9) or
                        (bytes[3].toLong() and 255L shl 1) or
                        (bytes[4].toLong() and 255L shr 7)
            } else {
                return -9223372036854775807L
            }
        } else {
            return -9223372036854775807L
        }
    }
}

/**
 * Each edge rounds independently with halves going up, so left 0.5 and right 10.4 become 1 and 10.
 */
fun toRoundedIntRect(rect: Rect): IntRect {
    return IntRect(
        Math.round(rect.left),
        Math.round(rect.top),
        Math.round(rect.right),
        Math.round(rect.bottom)
    )
}

@Composable
internal fun mapToSeverityLevel(style: ChipStyle): DealStatusColor {
    // The when has no else branch, so a new ChipStyle value without a mapping here fails to
    // compile.
    return when (style) {
        ChipStyle.primary -> DealColorPalettes.colorsFor(DealStatus.NEUTRAL)
        ChipStyle.positive -> DealColorPalettes.colorsFor(DealStatus.POSITIVE)
        ChipStyle.warning -> DealColorPalettes.colorsFor(DealStatus.WARNING)
        ChipStyle.danger -> DealColorPalettes.colorsFor(DealStatus.DANGER)
        ChipStyle.opportunity -> DealColorPalettes.colorsFor(DealStatus.OPPORTUNITY)
    }
}

/**
 * XORs every byte reachable through the cursor with the repeating key.
 */
fun xorWithKey(cursor: Buffer.UnsafeCursor, key: ByteArray) {
    // The cursor must be attached to a buffer and opened for read-write, because bytes are changed
    // in place through cursor.data.
    val length = key.size
    var i = 0
    do {
        val segment = cursor.data
        var pos = cursor.start
        val limit = cursor.end

        if (segment != null) {
            while (pos < limit) {
                // i carries the key position across segments. With a 3-byte key and a 4-byte first
                // segment, the next segment starts at key index 1. An empty key makes this modulo
                // throw ArithmeticException.
                val keyIndex = i % length
                segment[pos] = (segment[pos].toInt() xor key[keyIndex].toInt()).toByte()
                pos++
                i = keyIndex + 1
            }
        }
        if (cursor.offset == cursor.buffer!!.size) {
            throw IllegalStateException("no more bytes")
        }
        // An unpositioned cursor has offset -1, so the first seek goes to 0; each later seek skips
        // past the current segment. seek returns -1 at the buffer's end, which ends the loop.
        val offset = cursor.offset
    } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
}

fun unsignedLongToDouble(value: Long): Double {
    // The top 53 bits convert to a double exactly and are scaled back by 2048, then the low 11
    // bits are added. Negative longs therefore read as values up to 2^64 - 1.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

fun unsignedToString(v: Long, radix: Int): String {
    if (v >= 0) {
        return v.toString(radix)
    }

    // Perform unsigned division by radix. The resulting quotient and remainder are in range of unsigned long.
    var quot = ((v ushr 1) / radix) shl 1
    // For v = -1 and radix 10, halving and doubling give quot 1844674407370955160 and rem 15.
    var rem = v - quot * radix
    // The quotient estimate is at most one short, so a single correction suffices; above, it gives
    // quot 1844674407370955161 and rem 5. rem then prints as one digit, so joining the strings
    // yields 18446744073709551615.
    if (rem >= radix) {
        rem -= radix
        quot += 1
    }
    val quotStr = quot.toString(radix)
    val remStr = rem.toString(radix)
    return quotStr + remStr
}

/**
 * Returns the range this range occupies after the text in [textRange] has been removed.
 */
infix fun TextRange.updateRangeAfterDelete(textRange: TextRange): TextRange {
    var substrStart = start
    var substrEnd = end

    // Ranges are half-open, so a deletion that only touches this range is not treated as overlap:
    // a cursor at 3 with [3, 5) deleted stays at 3.
    if (textRange.start < end && start < textRange.end) {
        // overlap
        if (textRange.start <= start && end <= textRange.end) {
            // the whole substring lies inside the removed region
            substrStart = textRange.start
            // A fully covered range collapses to the deletion point: a cursor at 5 with [3, 7)
            // deleted becomes [3, 3).
            substrEnd = substrStart
        } else if (start <= textRange.start && textRange.end <= end) {
            // the removed region lies inside the substring
            substrEnd -= textRange.length
        } else {
            val removedStart = textRange.start
            // For this range [2, 8), deleting [6, 10) trims it to [2, 6). Deleting [0, 3) leaves
            // five characters, giving [0, 5).
            if (substrStart >= textRange.end || removedStart > substrStart) {
                // the removed region covers the end of the substring
                substrEnd = textRange.start
            } else {
                // the removed region covers the start of the substring
                substrStart = textRange.start
                substrEnd -= textRange.length
            }
        }
    } else if (substrEnd > textRange.start) {
        // removed region is before our substring
        substrStart -= textRange.length
        // Deleting [0, 2) before [2, 8) shifts both ends by two, to [0, 6). A deletion wholly
        // after the range leaves it unchanged.
        substrEnd -= textRange.length
    }

    return TextRange(substrStart, substrEnd)
}
