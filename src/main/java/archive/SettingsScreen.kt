/*
 * Renders the settings page from two view models: ProfileViewModel supplies membership, counts and
 * sync state, and SettingsViewModel supplies the AI providers and the chosen one. Every value is
 * collected as Compose state at the top, so each new emission recomposes the page. Each settings
 * action is passed straight to a view-model method (setSyncEnabled, syncNow, setProvider, logout),
 * and the page only shows the state that comes back. The non-composable overload at the end adapts
 * the navigation graph's composer-and-flags call to the composable.
 */
package archive

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.profile.ProfileViewModel
import app.screens.BackTitlePage
import app.screens.SurfaceCard
import app.screens.ValueRow
import app.settings.SettingsViewModel
import app.theme.AppTheme
import app.theme.title

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 设置页：会员等级与笔记、归档统计；云同步开关、立即同步与上次同步时间；AI 总结默认模型；退出登录。
 * 退出后登录态回到 NeedLogin，启动路由随之回到登录页，本页不做导航。
 */
@Composable
fun SettingsScreen(
    onBack: () -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
    settingsViewModel: SettingsViewModel = hiltViewModel(),
) {
    // The no-argument collectAsState is the StateFlow overload and starts from the flow's current
    // value. The first frame therefore already shows stored data.
    val membership by viewModel.membership.collectAsState()
    val stats by viewModel.stats.collectAsState()
    val syncEnabled by viewModel.syncEnabled.collectAsState()
    val syncing by viewModel.syncing.collectAsState()
    val syncError by viewModel.syncError.collectAsState()
    val lastSyncTime by viewModel.lastSyncTime.collectAsState()
    val provider by settingsViewModel.provider.collectAsState()

    BackTitlePage("设置", onBack) {
        Section("账号") {
            // Counts go through string templates, so a zero count shows "0" rather than an empty
            // value.
            ValueRow("会员等级", membership.tier.label)
            ValueRow("笔记", "${stats.notesCount}")
            ValueRow("归档文件夹", "${stats.archiveFolderCount}")
            ValueRow("归档条目", "${stats.archiveItemCount}")
        }

        Section("数据同步") {
            // The toggleable, with Role.Switch, covers the whole row, so tapping the label also
            // flips sync. The Switch below has a null onCheckedChange, which makes it
            // display-only, so one tap is handled once, by the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .toggleable(value = syncEnabled, role = Role.Switch, onValueChange = viewModel::setSyncEnabled),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("云同步", modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                Switch(
                    checked = syncEnabled,
                    onCheckedChange = null,
                    colors = SwitchDefaults.colors(checkedTrackColor = AppTheme.colors.primary),
                )
            }
            // lastSyncTime is nullable epoch milliseconds. Null shows 尚未同步; otherwise formatTime
            // renders it, for example 0 becomes "1970-01-01 00:00" on a device set to UTC.
            ValueRow("上次同步", lastSyncTime?.let(::formatTime) ?: "尚未同步")
            // The error line appears only while syncError is non-null. Its red is a fixed colour,
            // not one from AppTheme.
            syncError?.let {
                Text(it, color = Color(0xFFE5484D), style = AppTheme.typography.caption)
            }
            // The button is enabled only when sync is on and no sync is in flight. Taps during a
            // running sync therefore cannot start another one from here.
            TextButton(
                onClick = { viewModel.syncNow() },
                enabled = syncEnabled && !syncing,
            ) {
                Text(if (syncing) "同步中…" else "立即同步", color = AppTheme.colors.primary)
            }
        }

        // One row per provider, in the order providers lists them. A row is marked when its
        // provider equals the collected provider, and tapping it calls setProvider with that
        // provider.
        Section("AI 总结模型") {
            settingsViewModel.providers.forEach { p ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = p == provider, role = Role.RadioButton) { settingsViewModel.setProvider(p) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Like the Switch, the radio button has a null onClick. The row's selectable
                    // takes the click and announces the RadioButton role.
                    RadioButton(
                        selected = p == provider,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(selectedColor = AppTheme.colors.primary),
                    )
                    Text(p.key, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
                }
            }
        }

        // A 24dp corner radius on a 48dp-tall button equals half its height, so the ends are fully
        // rounded.
        OutlinedButton(
            onClick = { viewModel.logout() },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(24.dp),
        ) {
            Text("退出登录", color = Color(0xFFE5484D))
        }
    }
}

/**
 * A caption-style heading above a SurfaceCard holding the section's rows, with the two separated
 * by the theme's small spacing.
 */
@Composable
private fun Section(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
        Text(title, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        SurfaceCard(content)
    }
}

/**
 * A new formatter is made on each call. Its pattern keeps minute precision, in the device's
 * default locale and time zone.
 */
private fun formatTime(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(millis))

/**
 * The compiled form the navigation graph calls (RouteContent case 0); a null view model means Hilt's,
 * and the model-provider view model always comes from Hilt.
 */
fun SettingsScreen(onBack: () -> Unit, viewModel: ProfileViewModel?, composer: Composer, changed: Int) {
    // A null view model must not be passed on, because the default parameter applies only when the
    // argument is left out. The null branch therefore calls the overload without it.
    // settingsViewModel is never passed, so it always comes from Hilt.
    val content: @Composable () -> Unit = {
        if (viewModel != null) SettingsScreen(onBack, viewModel) else SettingsScreen(onBack)
    }
    // The composable lambda is called as a two-argument function taking the Composer from P.unwrap
    // and the changed flags. This is how the Compose runtime invokes a no-argument composable
    // lambda.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
}
