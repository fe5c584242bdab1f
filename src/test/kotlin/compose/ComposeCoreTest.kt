package compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.auth.StartButton
import app.screens.SurfaceContent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Decompiled composables rendered through the composer facades: the onboarding start label as a
 * Button's X.b_2 content, and SurfaceContent as a composed click modifier whose body reads a local,
 * remembers an interaction source and recomposes after each click.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ComposeCoreTest {
    @Suppress("UNCHECKED_CAST")
    @Test
    fun decompiledContentRendersClicksAndRecomposes() = runComposeUiTest {
        // starts and taps are snapshot state, so reading them in composition makes the texts
        // recompose after each click.
        var starts by mutableStateOf(0)
        var taps by mutableStateOf(0)
        val noop: () -> Unit = { Unit }
        // Only the last callback changes anything; two taps on the surface must call it exactly
        // twice, giving "点击 2".
        val surface = SurfaceContent(true, "打开", G0.h(0), "长按", noop, noop, { taps++; Unit })
        // An indication that creates no nodes of its own makes the body remember its interaction source.
        val plainIndication = object : Indication {}
        setContent {
            Column {
                Button(onClick = { starts++ }, content = X.b_2(-1, StartButton.instance, false))
                Text("开始 $starts")
                CompositionLocalProvider(LocalIndication provides plainIndication) {
                    // Read here, so each tap recomposes the Box and runs the modifier body again.
                    val label = "点击 $taps"
                    // The composed factory runs each time this Box recomposes, so every tap runs
                    // the modifier body again against the same remembered state.
                    Box(Modifier.testTag("surface").composed(factory = P.composable(surface))) {
                        Text(label)
                    }
                }
            }
        }

        // Clicking the label's text reaches the enclosing Button, so starts becomes 1.
        onNodeWithText("现在开始").performClick()
        onNodeWithText("开始 1").assertExists()
        // Each tap is followed by a second of test-clock time, and two taps must count as two
        // separate clicks.
        repeat(2) {
            onNodeWithTag("surface").performClick()
            mainClock.advanceTimeBy(1_000)
        }
        onNodeWithText("点击 2").assertExists()
    }
}
