package theme

import app.theme.DealColorPalettes
import app.theme.DealColors
import app.theme.DealDimens
import app.theme.DealThemeKt
import app.theme.DealTypography
import app.theme.DealTypographyDefaults
import app.theme.LocalDealSpacing

/** Names decompiled callers give app/theme: [DealColors], [DealTypography] and their locals. */
typealias AppColors = DealColors
typealias AppColorScheme = DealColors
typealias AppTypography = DealTypography
typealias LocalSpacing = LocalDealSpacing

object AppThemeLocals {
    @JvmField
    val localColors = DealColorPalettes.localColors

    /** The colours' composition local itself, as the folder picker rows read it (`AppColors.LOCAL`). */
    @JvmField
    val LOCAL = DealColorPalettes.localColors.local
}

object Typographies {
    @JvmField
    val LOCAL = DealTypographyDefaults.localTypography.local
}

/** The theme read with an explicit composer (`AppTheme.colors(composer).textPrimary`): [DealThemeKt]. */
object AppTheme {
    fun colors(composer: P.m_2): DealColors = DealThemeKt.currentColors(P.facade(composer) as runtime.Composer)

    fun spacing(composer: P.m_2): DealDimens = DealThemeKt.currentDimens(P.facade(composer) as runtime.Composer)

    fun typography(composer: P.m_2): DealTypography = DealThemeKt.currentTypography(P.facade(composer) as runtime.Composer)
}
