package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The defaults [LocalDefaultFactory] kinds 0-2 give the three theme locals. */
val DefaultDealColors: DealColors get() = DealColorPalettes.defaultColors
/**
 * Getters, so every read returns what the defaults object holds at that moment instead of a value
 * fixed once.
 */
val DefaultDealSpacing: DealDimens get() = DealDimensDefaults.defaultDimens

/** Kind 2 is the third theme local's default, read by [DealThemeReader.currentTypography]: the typography. */
val DefaultDealTypography: DealTypography get() = DealTypographyDefaults.defaultTypography

/**
 * Unchecked cast: the local must hold DealColors, or reading it fails at the point of use.
 */
@Suppress("UNCHECKED_CAST")
private val colorsLocal get() = DealColorPalettes.localColors.local as ProvidableCompositionLocal<DealColors>

@Suppress("UNCHECKED_CAST")
private val dimensLocal get() = DealDimensDefaults.localDimens.local as ProvidableCompositionLocal<DealDimens>

@Suppress("UNCHECKED_CAST")
private val typographyLocal get() = DealTypographyDefaults.localTypography.local as ProvidableCompositionLocal<DealTypography>

/** The app theme: provides the colours, dimensions and typography the screens read around [content]. */
@Composable
fun DealTheme(
    colors: DealColors = DefaultDealColors,
    dimens: DealDimens = DefaultDealSpacing,
    typography: DealTypography = DefaultDealTypography,
    content: @Composable () -> Unit
) {
    // All three locals are provided together. The content sees the arguments given, or the
    // defaults.
    CompositionLocalProvider(
        colorsLocal provides colors,
        dimensLocal provides dimens,
        typographyLocal provides typography,
        content = content
    )
}

/**
 * The theme as the readable screens read it (`DealTheme.colors.textPrimary`, `AppTheme.typography.body`):
 * colours as [Color], dimensions as [Dp], from the nearest [DealTheme] or the defaults.
 */
object DealTheme {
    val colors: DealThemeColors
        /**
         * This only reads a local and emits nothing. Each read builds a new wrapper.
         */
        @Composable @ReadOnlyComposable get() = DealThemeColors(colorsLocal.current)

    val spacing: DealThemeSpacing
        @Composable @ReadOnlyComposable get() = DealThemeSpacing(dimensLocal.current)

    val typography: DealThemeTypography
        @Composable @ReadOnlyComposable get() = DealThemeTypography(typographyLocal.current)

    /** The theme read with an explicit composer (`AppTheme.colors(composer).textPrimary`): [DealThemeReader]. */
    fun colors(composer: P.m_2): DealColors = DealThemeReader.currentColors(P.facade(composer) as runtime.Composer)

    fun spacing(composer: P.m_2): DealDimens = DealThemeReader.currentDimens(P.facade(composer) as runtime.Composer)

    fun typography(composer: P.m_2): DealTypography = DealThemeReader.currentTypography(P.facade(composer) as runtime.Composer)
}

/** The name most screens give [DealTheme]. */
typealias AppTheme = DealTheme

/** The colours local as the readable screens read it (`LocalDealColors.current.background`). */
object LocalDealColors {
    val current: DealThemeColors
        /**
         * Identical to DealTheme.colors.
         */
        @Composable @ReadOnlyComposable get() = DealTheme.colors
}

/** The dimensions local as the readable screens read it (`LocalDealSpacing.current.itemTop`). */
object LocalDealSpacing {
    val current: DealThemeSpacing
        @Composable @ReadOnlyComposable get() = DealTheme.spacing
}

/** [DealColors] as [Color] values, under its own names and the names the screens give its fields. */
class DealThemeColors(private val colors: DealColors) {
    val primary get() = color(colors.primary)
    val accent get() = color(colors.accent)
    val textPrimary get() = color(colors.textPrimary)
    val textSecondary get() = color(colors.textSecondary)
    val textTertiary get() = color(colors.textTertiary)
    val divider get() = color(colors.divider)
    /**
     * border maps to dividerStrong, not divider.
     */
    val border get() = color(colors.dividerStrong)
    val background get() = color(colors.pageBG)
    /**
     * background and pageBackground read the same field, and so do surface and summaryBackground.
     */
    val pageBackground get() = color(colors.pageBG)
    val surface get() = color(colors.cardBG)
    val summaryBackground get() = color(colors.cardBG)
    val tabSelectedBackground get() = color(colors.chipBG)
    val highlight get() = color(colors.accent)
    val archiveAccent get() = color(colors.primary)
    val archiveContainer get() = color(colors.chipBG)

    /**
     * The fields must hold Compose's packed Color bits, not a 0xAARRGGBB number. Color(ULong)
     * takes the value as-is.
     */
    private fun color(packed: Long) = Color(packed.toULong())
}

/** [DealDimens] as [Dp] values under the names the screens give them. */
class DealThemeSpacing(private val dimens: DealDimens) {
    /**
     * Fields are Float dp amounts; .dp turns them into Dp.
     */
    val small get() = dimens.sm.dp
    val medium get() = dimens.md.dp
    val large get() = dimens.lg.dp
    val horizontal get() = dimens.cardMargin.dp
    val sectionTop get() = dimens.sectionTop.dp
    val sectionBottom get() = dimens.sectionBottom.dp
    /**
     * sheetBottom uses xl, and itemTop and itemBottom both use xs.
     */
    val sheetBottom get() = dimens.xl.dp
    val itemTop get() = dimens.xs.dp
    val itemBottom get() = dimens.xs.dp
}

/** [DealTypography]'s styles under the names the screens give them. */
class DealThemeTypography(private val typography: DealTypography) {
    val headline get() = typography.title1
    /**
     * title is title3, while headline is title1. description and small are the same style.
     */
    val title get() = typography.title3
    val body get() = typography.body
    val description get() = typography.bodySmall
    val small get() = typography.bodySmall
    val caption get() = typography.caption
    val numberLarge get() = typography.numberLarge
}

/**
 * Other names callers give [DealTypography] styles, [DealColors] fields (packed colours) and
 * [DealDimens] fields (raw dp); their files import these (`import app.theme.title`).
 */
val DealTypography.title: TextStyle get() = title3
/**
 * These are extensions, so they resolve only in files that import them.
 */
val DealTypography.itemTitle: TextStyle get() = cardTitle
val DealTypography.itemCaption: TextStyle get() = caption
/**
 * This is a packed Long, not a Color. Read DealTheme.colors to get drawable values.
 */
val DealColors.background: Long get() = pageBG
val DealDimens.small: Float get() = sm
val DealDimens.medium: Float get() = md
val DealDimens.large: Float get() = lg
val DealDimens.screenHorizontal: Float get() = cardMargin
