package start

import androidx.compose.ui.graphics.toAwtImage
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.App
import testing.runComposeUiTest

/**
 * The start command (README): launches MainActivity under Robolectric with the REST stand-in up, waits until
 * the restored session has chosen the first screen, and writes what it shows to target/screens/start.png.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartApp {
    @Test
    fun start() = runComposeUiTest {
        App(this).use { app ->
            app.launch()
            // With no stored session the first screen is the login screen, recognised by its
            // welcome text.
            app.awaitText("欢迎加入Deal")
            // The directory is created, since ImageIO.write does not create missing parent
            // directories.
            val file = File("target/screens/start.png").apply { parentFile.mkdirs() }
            ImageIO.write(onRoot().captureToImage().toAwtImage(), "png", file)
            println("MainActivity shows the login screen: ${file.absolutePath}")
        }
    }
}
