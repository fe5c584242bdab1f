/*
 * Checks the theme locals that screens read through DealTheme, AppTheme and AppTheme.colors. The
 * first test wraps its content in a slot and renders it through ThemeWidgets.Content, passing a
 * typography whose title3 is changed. It then reads each Text's laid-out TextStyle through the
 * GetTextLayoutResult semantics action and compares sizes and colours. The second test reads the
 * locals through DealThemeReader with no theme around them, expects the default colours, dimens
 * and typography, and checks one status palette.
 */
package app.theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import widgets.ThemeWidgets

/**
 * The theme as ComposableSlot starts it (ThemeWidgets.Content with nulls for the defaults) provides the
 * app/theme locals that the screens' names (DealTheme, AppTheme, AppTheme.colors(composer)) read; outside it the
 * locals' factories give the defaults.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DealThemeTest {
    /**
     * The semantics action fills the list with the node's layout result. The first result's
     * `layoutInput.style` is the style the Text was actually laid out with. `!!` fails on a node
     * without the action.
     */
    private fun androidx.compose.ui.test.SemanticsNodeInteraction.style(): TextStyle {
        val results = mutableListOf<TextLayoutResult>()
        fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        return results.first().layoutInput.style
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun themeProvidesColorsDimensAndTypography() = runComposeUiTest {
        // Only title3 is changed. The first Text's 30.sp below shows that DealTheme's `title` is
        // read from this title3.
        val typography = DealTypographyDefaults.defaultTypography.copy(title3 = TextStyle(fontSize = 30.sp))
        val content: @Composable () -> Unit = {
            Text("间距 ${DealTheme.spacing.medium}", color = DealTheme.colors.textPrimary, style = DealTheme.typography.title)
            Text("标题", style = AppTheme.typography.headline)
            Text("正文", color = Color(AppTheme.colors(P.facade(currentComposer)).accent.toULong()))
        }
        // The slot's content as decompiled code hands it on: an X.b_2 over a lambda taking the facade composer.
        val slot = X.b_2(-1, { c: P.m_2, _: Int -> (content as (Composer, Int) -> Unit)(P.unwrap(c), 0) }, false)
        setContent {
            // The default arguments are null, so the theme supplies them, while the typography
            // built above replaces the default one.
            ThemeWidgets.Content(null, null, typography, slot, P.facade(currentComposer), 3072)
        }

        // The medium spacing is written into the text itself, so finding "间距 16.0.dp" also checks
        // its value.
        val spaced = onNodeWithText("间距 16.0.dp").style()
        assertEquals(30.sp, spaced.fontSize)
        assertEquals(Color(0xFF1F1B16), spaced.color)
        // The headline keeps its 22.sp, because the passed typography changed only title3.
        assertEquals(22.sp, onNodeWithText("标题").style().fontSize)
        assertEquals(Color(0xFFB7532A), onNodeWithText("正文").style().color)
    }

    @Test
    fun outsideTheThemeLocalsGiveTheDefaults() = runComposeUiTest {
        var colors: DealColors? = null
        var dimens: DealDimens? = null
        var typography: DealTypography? = null
        setContent {
            // The facade composer is cast to `runtime.Composer`, which is the type the
            // DealThemeReader functions take.
            val composer = P.facade(currentComposer) as runtime.Composer
            colors = DealThemeReader.currentColors(composer)
            dimens = DealThemeReader.currentDimens(composer)
            typography = DealThemeReader.currentTypography(composer)
        }
        // Lets the composition run before the captured values are read.
        waitForIdle()
        assertEquals(DealColorPalettes.defaultColors, colors)
        assertEquals(DealDimensDefaults.defaultDimens, dimens)
        assertEquals(DealTypographyDefaults.defaultTypography, typography)
        // Status palettes go by ordinal: DANGER is the red one, its border the foreground at 0.18 alpha.
        val danger = DealColorPalettes.colorsFor(DealStatus.DANGER)
        assertEquals(Color(0xFFA8453B), Color(danger.foreground.toULong()))
        assertEquals(Color(0xFFA8453B).copy(alpha = 0.18f), Color(danger.border.toULong()))
    }
}
