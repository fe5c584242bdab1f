/*
 * Home screen with three tabs, chosen by a saved index, above a bottom navigation bar. Index 0
 * shows the notes tab with recording state and audio import, 1 the archive, and any other index
 * the template picker. Picking a template first stores it through MainViewModel and only then
 * navigates to source selection, so that screen finds it already set. The other actions only
 * navigate to DealRoute destinations. HomeShell is the graph's entry that wraps HomeScreen.
 */
package home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import app.audio.RecorderState
import app.recording.RecordingViewModel
import app.theme.AppTheme
import app.theme.title
import app.ui.template.TemplateScreen
import app.viewparent.ArchiveScreen
import app.voice.NotesListContent
import app.voice.NotesViewModel

import com.selrivel.deal.ui.nav.DealRoute

/**
 * 首页：录音笔记、归档、文档生成三个标签页；顶栏进入会员与设置。
 * 录音进入录音页，导入的音频成为新笔记；点笔记打开详情；选模板后进入数据源选择。
 */
@Composable
fun HomeScreen(
    navController: NavController,
    viewModel: MainViewModel = hiltViewModel(),
) {
    // rememberSaveable keeps the selected tab across configuration changes and saved-state
    // restore, so rotating the device does not reset it to the notes tab.
    var tab by rememberSaveable { mutableIntStateOf(0) }

    Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background)) {
        Box(modifier = Modifier.weight(1f)) {
            // Only the selected tab is composed, so switching tabs disposes the previous tab's
            // composition and the state it remembered.
            when (tab) {
                0 -> NotesTab(navController)
                1 -> ArchiveScreen(
                    onOpenFolder = { navController.navigate(DealRoute.ArchiveFolder(it)) },
                    onOpenSearch = { navController.navigate(DealRoute.ArchiveSearch) },
                    onOpenAiChat = { navController.navigate(DealRoute.AIChat()) },
                )
                else -> TemplateScreen(
                    onPickTemplate = {
                        viewModel.pickTemplate(it)
                        navController.navigate(DealRoute.SourceSelection)
                    },
                    viewModel = hiltViewModel(),
                )
            }
        }
        // Each item compares its own index with tab, so exactly one item is shown as selected.
        NavigationBar(containerColor = AppTheme.colors.surface) {
            HomeTab("录音", Icons.Filled.Mic, tab == 0) { tab = 0 }
            HomeTab("归档", Icons.Filled.Folder, tab == 1) { tab = 1 }
            HomeTab("文档生成", Icons.Filled.Description, tab == 2) { tab = 2 }
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.HomeTab(
    label: String,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // HomeTab is a RowScope extension because NavigationBarItem can only be called inside the
    // navigation bar's row.
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = { Icon(icon, contentDescription = null) },
        label = { Text(label) },
    )
}

/** The notes tab: the title bar with the ways to Membership and Settings, then the notes list. */
@Composable
private fun NotesTab(
    navController: NavController,
    notesViewModel: NotesViewModel = hiltViewModel(),
    recordingViewModel: RecordingViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this tab each time the view model's notes flow emits.
    val notes by notesViewModel.notes.collectAsState()
    val context = LocalContext.current
    // isRecording follows the recorder. The effect below, keyed on the view model, collects its
    // state while this tab stays composed and sets the flag whenever the state is not Idle.
    val isRecording = remember { mutableStateOf(false) }
    // The graph's recorder goes on after its screen is left: the record card follows it.
    LaunchedEffect(recordingViewModel) { recordingViewModel.state.collect { isRecording.value = it != RecorderState.Idle } }
    // theme is a local flag handed to the notes list. It starts false and goes back to false
    // whenever this tab is composed afresh.
    val theme = remember { mutableStateOf(false) }
    // GetContent returns null when the user backs out of the picker, and then nothing is imported.
    // The completion callback given to importAudio does nothing.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) notesViewModel.importAudio(uri) {}
    }

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("销售笔记", modifier = Modifier.weight(1f), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
            IconButton(onClick = { navController.navigate(DealRoute.Membership) }) {
                Icon(Icons.Filled.WorkspacePremium, contentDescription = "会员")
            }
            IconButton(onClick = { navController.navigate(DealRoute.Settings) }) {
                Icon(Icons.Filled.Settings, contentDescription = "设置")
            }
        }
        // weight(1f) gives the list the height left below the title row, so the LazyColumn scrolls
        // within bounded constraints.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // NotesListContent is called inside the LazyColumn builder, so it adds its items to
            // this list instead of laying out a list of its own.
            NotesListContent(
                notes = notes,
                isRecording = isRecording,
                theme = theme,
                onRecord = { navController.navigate(DealRoute.Record) },
                importLauncher = importLauncher,
                onSelect = { navController.navigate(DealRoute.NoteDetail(it.id)) },
                context = context,
                viewModel = notesViewModel,
            )
        }
    }
}

/** The compiled form the navigation graph calls (RouteContent case 1). */
fun HomeShell(navController: NavHostController, composer: Composer, changed: Int) {
    // The composer is passed on as given, without the P.unwrap step the other route wrappers in
    // this document apply.
    val content: @Composable () -> Unit = { HomeScreen(navController) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, changed)
}
