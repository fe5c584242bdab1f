/*
 * Membership page. It collects the tier, usage, purchase progress, error and selected tier from
 * MembershipViewModel flows, and asks the view model to refresh once per view model. The bottom
 * area has one purchase button for each payment channel. A purchase needs the hosting Activity,
 * which findActivity finds by unwrapping the composition's context and fails when there is none.
 * Choosing a paid tier only writes the view model's selected tier. MembershipRouteScreen adapts
 * the graph's call and falls back to Hilt's view model when none is given.
 */
package home

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.document.MembershipTier
import app.membership.PaymentChannel
import app.selection.SelectableOptionRow
import app.screens.BackTitlePage
import app.screens.SurfaceCard
import app.screens.ValueRow
import app.theme.AppTheme
import app.theme.title

import com.selrivel.deal.data.model.QuotaUsage

import app.membership.MembershipViewModel

/**
 * 会员页：当前等级、到期时间与各项用量；选择套餐后按支付渠道购买。
 * 等级以服务器记录为准，购买未到账时保持不变；失败原因由会员仓库给出，显示在页内。
 */
@Composable
fun MembershipScreen(
    onBack: () -> Unit,
    viewModel: MembershipViewModel = hiltViewModel(),
) {
    // Each flow is collected on its own, so an emission from any one of them recomposes the page.
    val state by viewModel.state.collectAsState()
    val purchasing by viewModel.purchasing.collectAsState()
    val error by viewModel.error.collectAsState()
    val selectedTier by viewModel.selectedTier.collectAsState()
    val context = LocalContext.current

    // The effect is keyed on the view model, so refresh runs when the page enters composition or
    // the view model changes, not on every recomposition.
    LaunchedEffect(viewModel) { viewModel.refresh() }

    BackTitlePage(
        "会员",
        onBack,
        bottom = {
            Column(
                modifier = Modifier.padding(AppTheme.spacing.horizontal),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            ) {
                // There is one button per PaymentChannel entry. While a purchase runs, all of them
                // are disabled together and each shows a spinner in place of its label.
                PaymentChannel.entries.forEach { channel ->
                    Button(
                        onClick = { viewModel.purchase(context.findActivity(), channel) },
                        enabled = !purchasing,
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary),
                    ) {
                        if (purchasing) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                        } else {
                            Text("${channel.label}支付")
                        }
                    }
                }
            }
        },
    ) {
        SurfaceCard {
            Text("当前等级", color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
            Text(state.tier.label, color = AppTheme.colors.textPrimary, style = AppTheme.typography.headline)
            state.expiresAt?.let {
                Text("到期时间：$it", color = AppTheme.colors.textSecondary, style = AppTheme.typography.body)
            }
        }

        Text("本期用量", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        UsageRows(state.usage)

        Text("升级套餐", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        // Free is left out of the upgrade list. The row that matches the current tier gets a "当前"
        // mark but can still be selected.
        MembershipTier.tiers.filter { it != MembershipTier.free }.forEach { tier ->
            SelectableOptionRow(tier, tier == selectedTier, onClick = { viewModel.selectedTier.value = tier }) {
                if (tier == state.tier) {
                    Text("当前", color = AppTheme.colors.textTertiary, style = AppTheme.typography.caption)
                }
            }
        }

        error?.let {
            Text(it, color = Color(0xFFE5484D), style = AppTheme.typography.body)
        }
    }
}

@Composable
private fun UsageRows(usage: QuotaUsage) {
    SurfaceCard {
        // Usage counts are shown as they come, with a unit, and only storage is converted.
        ValueRow("转写时长", "${usage.transcriptionSecondsUsed} 秒")
        ValueRow("文档生成", "${usage.docGenerationUsed} 次")
        ValueRow("AI 对话", "${usage.aiChatUsed} 次")
        // Bytes are shown in mebibytes with one decimal; for example, 5,242,880 bytes gives "5.0
        // MB". format uses the default locale, so the decimal mark can differ.
        ValueRow("云端存储", "%.1f MB".format(usage.cloudStorageBytes / (1024.0 * 1024.0)))
    }
}

/** 支付要从 Activity 拉起支付 app；LocalContext 可能是包了一层的 Context。 */
private tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error("会员购买需要在 Activity 中进行")
}

/** The compiled form the navigation graph calls (RouteContent case 9); a null view model means Hilt's. */
fun MembershipRouteScreen(onBack: () -> Unit, viewModel: MembershipViewModel?, composer: Composer, changed: Int) {
    // A view model passed in is used as is; otherwise MembershipScreen's default obtains one
    // through hiltViewModel.
    val content: @Composable () -> Unit = {
        if (viewModel != null) MembershipScreen(onBack, viewModel) else MembershipScreen(onBack)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
}
