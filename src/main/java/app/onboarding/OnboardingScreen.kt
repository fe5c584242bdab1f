/*
 * Shows the onboarding page: a welcome headline and four feature lines centred between two
 * flexible spacers, with a full-width start button near the bottom. Pressing the button launches
 * CompleteOnboardingJob in the AuthViewModel's scope, and the page itself never navigates. The
 * second Content overload wraps the composable version in a lambda and invokes it with the
 * composer and change flags it was given.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import app.auth.CompleteOnboardingJob
import app.auth.AuthViewModel
import app.auth.StartButton
import app.theme.AppTheme

import P.m_2

import kotlinx.coroutines.launch

/**
 * 新用户引导页：介绍 Deal 能做的事，点「现在开始」完成引导。
 * 完成后登录态进入 Ready，启动路由随之切到首页，本页不做导航。
 */
object OnboardingScreen {

    /**
     * Each string becomes one line of the list below, in this order.
     */
    private val features = listOf(
        "录音或导入对话音频，自动转写",
        "AI 总结成分析卡片",
        "归档整理，向 AI 提问",
        "按模板生成交易文档",
    )

    @Composable
    fun Content(viewModel: AuthViewModel = hiltViewModel()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = AppTheme.spacing.horizontal),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the list split the leftover height equally. The
            // headline and list therefore sit in the vertical middle, and the button is pushed
            // toward the bottom.
            Spacer(Modifier.weight(1f))
            Text(
                text = "欢迎使用 Deal",
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.headline,
            )
            Spacer(Modifier.height(AppTheme.spacing.large))
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
                features.forEach { feature ->
                    Text(
                        text = feature,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // The job runs in viewModelScope rather than a composition scope, so it keeps running
            // if this page leaves composition when the login state changes. Each tap launches a
            // separate job.
            Button(
                onClick = { viewModel.viewModelScope.launch { CompleteOnboardingJob(viewModel)(this) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(26.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
                content = X.b_2(-1, StartButton.instance, false),
            )
            Spacer(Modifier.height(AppTheme.spacing.large))
        }
    }

    /** The compiled form the navigation graph calls (NavComposableBuilder kinds other than 0 and 1). */
    fun Content(changed: Int, composer: m_2) {
        // The lambda calls the composable Content with its default hiltViewModel argument. The
        // cast lets it be invoked directly with a composer and flags.
        val content: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
