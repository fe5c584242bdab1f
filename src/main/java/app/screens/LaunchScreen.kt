package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.AppTheme

import P.m_2

/**
 * 启动页：恢复登录态期间显示。登录态确定后由启动路由切到登录、引导或首页，本页不做导航。
 */
object LaunchScreen {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "Deal",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline,
            )
            Spacer(Modifier.height(AppTheme.spacing.large))
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AppTheme.colors.primary,
                strokeWidth = 2.dp,
            )
        }
    }

    /** The compiled form the navigation graph (NavComposableBuilder kind 0) and the activity's third content slot call. */
    @JvmStatic
    fun Content(changed: Int, composer: m_2) {
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
