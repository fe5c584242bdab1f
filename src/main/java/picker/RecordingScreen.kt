/*
 * Draws the recording page from four flows of RecordingViewModel. The recorder state picks the
 * status line and the control buttons, playTime drives the mm:ss timer, amplitudes drives the bar
 * waveform and asrState fills the transcript box. The buttons call start, pause, resume and stop
 * on the view model, and a local finishing flag locks them once stop has been asked. The second
 * RecordingScreen overload lets a caller that passes the composer and changed flags itself reach
 * the composable.
 */
package picker

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.audio.RecorderState
import app.recording.RecordingViewModel
import app.theme.AppTheme
import app.theme.title

/**
 * 录音页：开始、暂停 / 继续、完成录音；录音时显示计时、音量波形和实时转写。
 *
 * Recording needs the microphone: without the permission the first tap asks for it and starts once
 * it is granted. Finishing stops the recorder and creates the note; [onDone] gets its id.
 */
@Composable
fun RecordingScreen(
    onBack: () -> Unit,
    onDone: (String) -> Unit,
    viewModel: RecordingViewModel = hiltViewModel(),
) {
    // Each collected flow recomposes the screen when it emits; state alone decides the status
    // line, the waveform's color and which buttons exist.
    val state by viewModel.state.collectAsState()
    // playTime is in seconds as a Double; formatTimer drops the fraction.
    val seconds by viewModel.playTime.collectAsState()
    val amplitudes by viewModel.amplitudes.collectAsState()
    // transcript is a String, and an empty one shows the placeholder.
    val transcript by viewModel.asrState.collectAsState()
    // Set once 完成 is tapped: the buttons stay disabled until the note exists and onDone leaves.
    var finishing by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // The launcher is created on every composition, not only when needed, as registering it
    // requires. A denial does nothing, so the state stays Idle and no message is shown.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.start()
    }
    // The permission is checked at tap time, so a permission granted in the system settings
    // meanwhile counts at once.
    val onStart = {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            viewModel.start()
        } else {
            // Nothing starts here; recording starts in the launcher callback above if the user
            // grants the permission.
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    // The status and navigation bar paddings keep the header and buttons clear of the system bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = AppTheme.colors.textPrimary)
            }
            Text("录音", color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        }

        Spacer(modifier = Modifier.height(32.dp))

        // finishing is tested first, so once 完成 is tapped its message wins over 录音中 and 已暂停.
        Text(
            text = when {
                finishing -> "正在生成笔记…"
                state == RecorderState.Recording -> "录音中"
                state == RecorderState.Paused -> "已暂停"
                else -> "点击下方按钮开始录音"
            },
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(formatTimer(seconds), color = AppTheme.colors.textPrimary, style = AppTheme.typography.numberLarge)

        Spacer(modifier = Modifier.height(24.dp))
        // Only Recording draws the bars in the primary color; Paused and Idle draw them in the
        // divider color.
        Waveform(amplitudes, active = state == RecorderState.Recording)
        Spacer(modifier = Modifier.height(24.dp))

        // The live transcript grows sentence by sentence while recording.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = AppTheme.spacing.horizontal)
                .background(AppTheme.colors.surface, RoundedCornerShape(12.dp))
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.spacing.medium),
        ) {
            // The placeholder uses the tertiary color so it cannot be mistaken for real transcript
            // text.
            Text(
                text = transcript.ifEmpty { "实时转写内容将显示在这里" },
                color = if (transcript.isEmpty()) AppTheme.colors.textTertiary else AppTheme.colors.textPrimary,
                style = AppTheme.typography.body,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Idle shows the mic button, which goes through onStart's permission check; Recording
            // and Paused switch between pause and resume. Each button is disabled while finishing.
            when (state) {
                RecorderState.Idle -> ControlButton(Icons.Filled.Mic, "开始录音", !finishing, onStart)
                RecorderState.Recording -> ControlButton(Icons.Filled.Pause, "暂停", !finishing, viewModel::pause)
                RecorderState.Paused -> ControlButton(Icons.Filled.PlayArrow, "继续", !finishing, viewModel::resume)
            }
            // 完成 appears only after recording has begun, so stop is never offered from Idle.
            if (state != RecorderState.Idle) {
                Spacer(modifier = Modifier.width(48.dp))
                ControlButton(Icons.Filled.Stop, "完成", !finishing) {
                    // The flag is set before stop so the next recomposition disables every button.
                    // It is never cleared here, which keeps a second tap from calling stop twice.
                    finishing = true
                    viewModel.stop(onDone)
                }
            }
        }
    }
}

/** A round control with its label under it; both are the tap target. */
@Composable
private fun ControlButton(icon: ImageVector, label: String, enabled: Boolean, onClick: () -> Unit) {
    // The clickable wraps the circle and the label together; when disabled, taps are ignored but
    // the look stays the same.
    Column(
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.primary),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description; the label text under it names the control.
            Icon(icon, contentDescription = null, modifier = Modifier.size(30.dp), tint = Color.White)
        }
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        Text(label, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
    }
}

/** The recorder's last loudness values as bars; they are drawn muted while not recording. */
@Composable
private fun Waveform(amplitudes: List<Float>, active: Boolean) {
    val color = if (active) AppTheme.colors.primary else AppTheme.colors.divider
    Row(
        modifier = Modifier.height(60.dp).padding(horizontal = AppTheme.spacing.horizontal),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There is one bar per value. Height is 60dp times the value clamped to [0.05, 1]: 0 gives
        // 3dp, 0.5 gives 30dp and 1.7 gives 60dp, so silence still shows a stub.
        amplitudes.forEach { amplitude ->
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .height((60 * amplitude.coerceIn(0.05f, 1f)).dp)
                    .background(color, RoundedCornerShape(2.dp)),
            )
        }
    }
}

/** Seconds as mm:ss. */
private fun formatTimer(seconds: Double): String {
    // toInt truncates: 125.9 s becomes 125, which formats as "02:05". Minutes are not capped, so
    // 6000 s shows "100:00".
    val total = seconds.toInt()
    return "%02d:%02d".format(total / 60, total % 60)
}

/**
 * The Record route's screen in the compiled form the navigation graph calls (RouteContent case 2):
 * the composer passed explicitly, reaching [RecordingScreen] through a composable lambda.
 */
fun RecordingScreen(onBack: () -> Unit, onDone: (String) -> Unit, composer: Composer, changed: Int) {
    // The lambda calls RecordingScreen with its default hiltViewModel(). Invoking the lambda with
    // the given composer and changed flags is how this plain function runs it.
    val content: @Composable () -> Unit = { RecordingScreen(onBack = onBack, onDone = onDone) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
}
