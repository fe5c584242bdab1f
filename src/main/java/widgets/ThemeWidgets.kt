package widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.theme.DealColors
import app.theme.DealDimens
import app.theme.DealTheme
import app.theme.DealTypography
import app.theme.DefaultDealColors
import app.theme.DefaultDealTypography
import app.theme.DefaultDealSpacing

/** The app theme under the name app/component/ComposableSlot gives it. */
object ThemeWidgets {
    /**
     * [DealTheme] in the compiled calling form: colours, dimensions and typography (null = the
     * defaults), then the theme's [content] (an X.b_2 or a compiled composable lambda).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(colors: DealColors?, dimens: DealDimens?, typography: DealTypography?, content: Any, composer: P.m_2, changed: Int) {
        // The theme is built as a composable lambda and then called in its compiled (Composer,
        // Int) form. It gets the unwrapped composer and the caller's changed mask.
        val theme: @Composable () -> Unit = {
            DealTheme(colors ?: DefaultDealColors, dimens ?: DefaultDealSpacing, typography ?: DefaultDealTypography, P.composable(content))
        }
        (theme as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
