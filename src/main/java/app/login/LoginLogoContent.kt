/*
 * Draws the login logo at full width inside a BoxWithConstraints, sizing it and shifting it upward
 * from the available width so it scales with the screen.
 */
package app.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.selrivel.deal.R

val LoginLogoContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    // 上移距离和 logo 高度都按可用宽度等比计算
    val shiftUp = maxWidth / 542f * 105f
    val imgSize = maxWidth * 0.78413284f
    val paint = painterResource(R.drawable.ic_login_logo)
    val modifier = Modifier.fillMaxWidth(1f).height(imgSize).offset(y = -shiftUp).graphicsLayer {
        clip = false
    }
    Image(
        painter = paint,
        contentDescription = null,
        modifier = modifier,
        alignment = Alignment.TopStart,
        contentScale = ContentScale.None,
        alpha = 1f,
        colorFilter = null
    )
}
