/*
 * Defines the app's default text styles and the composition local that carries them. DealTheme
 * provides these values unless a caller passes its own. DealThemeReader.currentTypography reads
 * the local when code supplies a composer directly.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import runtime.DynamicLocal
import runtime.EqualityPolicy

/**
 * The default text styles and the typography local, beside [DealColorPalettes] and
 * [DealDimensDefaults]; [DealThemeReader.currentTypography] reads [localTypography].
 */
object DealTypographyDefaults {
    /**
     * Each style pairs a size with a line height. For example, body is 15sp on 22sp, and title3
     * (16sp SemiBold) is what AppTheme.typography.title returns. numberHero, at 40sp on 48sp, is
     * the largest.
     */
    @JvmField
    val defaultTypography = DealTypography(
        display = TextStyle(fontSize = 28.sp, lineHeight = 36.sp, fontWeight = FontWeight.Bold),
        title1 = TextStyle(fontSize = 22.sp, lineHeight = 30.sp, fontWeight = FontWeight.SemiBold),
        title2 = TextStyle(fontSize = 18.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold),
        title3 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.SemiBold),
        serifBody = TextStyle(fontSize = 16.sp, lineHeight = 26.sp, fontFamily = FontFamily.Serif),
        bodyStrong = TextStyle(fontSize = 15.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
        body = TextStyle(fontSize = 15.sp, lineHeight = 22.sp),
        bodySmall = TextStyle(fontSize = 13.sp, lineHeight = 20.sp),
        caption = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
        label = TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
        eyebrow = TextStyle(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.sp),
        numberHero = TextStyle(fontSize = 40.sp, lineHeight = 48.sp, fontWeight = FontWeight.Bold),
        numberLarge = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.SemiBold),
        numberMedium = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold),
        cardTitle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
        pillLabel = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
        metricNumber = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.SemiBold)
    )

    /** Factory kind 2 supplies the typography used when no provider sets this local. */
    @JvmField
    val localTypography = DynamicLocal(EqualityPolicy.v, LocalDefaultFactory(2))
}
