/*
 * Renders the report extraction flow as Compose screens. ExtractionScreen collects the view
 * model's flows and switches on ReportState: a progress message while idle or extracting, an
 * editable list of extracted facts while reviewing, a spinner while generating, a document preview
 * when done, and a retry view on error. Edits and confirmation go back to the view model through
 * editFact and confirmAndGenerate. A top bar offers copy or re-extract depending on the state. The
 * private composables hold all layout; each public @JvmStatic overload takes a composer and
 * changed flags and invokes a lambda that calls the matching private composable with the same
 * arguments.
 */
package app.report

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.docs.api.FieldStats
import app.preview.FilePreview
import app.theme.LocalDealColors
import kotlinx.coroutines.delay
import java.io.File
import app.report.ReportViewModel
import app.report.ReportState

/**
 * 预览与结果页 — 负责 DOCX 提取结果卡片、置信度徽章、原文证据展开等。
 */
object DocumentPreviewScreens {

    /**
     * Shared palette for the whole object; accentColor fills the dark action buttons and the retry
     * text.
     */
    private val accentColor = Color(0xFF323232)
    /**
     * Besides the high-confidence badge, this green marks the filled count, the evidence toggle,
     * both spinners, the text cursor and the confirm button.
     */
    private val highScoreColor = Color(0xFF10A026)
    /**
     * Also used for the missing count in the review strip and for the warning icon in the failure
     * view.
     */
    private val mediumScoreColor = Color(0xFFEBA954)
    private val lowScoreColor = Color(0xFFE85D5D)
    /**
     * Grey for the 缺失 badge and for an empty field's text and its placeholder.
     */
    private val missingColor = Color(0xFFCCCCCC)
    /**
     * Despite the name, this grey serves as the secondary text colour: field labels, file names,
     * hints, evidence snippets and the error message.
     */
    private val errorColor = Color(0xFF999999)
    private val surfaceColor = Color(0xFFF6F6F6)
    const val DEFAULT_INDEX = 0

    /**
     * Preview body for the Done state. The weighted Box takes all the height left over, so the
     * external-open bar, when present, stays pinned beneath it.
     */
    @Composable
    private fun DocumentPreview(
        previewFile: File?,
        docxFile: File?,
        resultText: String,
        onOpen: (File) -> Unit
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(surfaceColor, RectangleShape)
            ) {
                // Order matters: a readable preview file wins over the DOCX fallback, which wins
                // over the result text. The exists() checks guard against a path that was set but
                // whose file is gone; such a path falls through to the next branch instead of
                // failing in the preview.
                when {
                    previewFile != null && previewFile.exists() -> FilePreview(file = previewFile)
                    docxFile != null && docxFile.exists() -> UnsupportedPreview(docx = docxFile, onOpenExternal = onOpen)
                    // The result text gets its own vertical scroll because the surrounding Box
                    // does not scroll; long output would otherwise be clipped at the bottom.
                    resultText.isNotEmpty() -> Box(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        Text(
                            text = resultText,
                            modifier = Modifier.padding(all = 20.dp),
                            style = TextStyle(color = Color.Black, fontSize = 15.sp)
                        )
                    }
                    else -> StatusMessage(message = "生成完成，但没有可预览的内容")
                }
            }

            // The bar appears whenever a DOCX path is set, with no exists() check, so it can sit
            // below any branch above, including the plain-text one when the file is gone.
            docxFile?.let {
                OpenExternalBar(message = it.name, onClick = { onOpen(it) })
            }
        }
    }

    /**
     * Maps a score to a label and colour by descending thresholds, and the first match wins. For
     * example, 0.95 gives 高, 0.75 gives 中, 0.3 gives 低, and 0.0, any negative value or NaN (every
     * comparison false) gives 缺失. Exactly 0.9 is 高 and exactly 0.6 is 中 because those bounds are
     * inclusive, while the 低 bound excludes zero.
     */
    @Composable
    private fun ConfidenceBadge(confidence: Double) {
        val (label, color) = when {
            confidence >= 0.9 -> "高" to highScoreColor
            confidence >= 0.6 -> "中" to mediumScoreColor
            confidence > 0.0 -> "低" to lowScoreColor
            else -> "缺失" to missingColor
        }
        // The background is the label colour at 12% alpha, so each level reads as one hue.
        Box(
            modifier = Modifier
                .background(color.copy(alpha = 0.12f), RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            Text(text = label, style = TextStyle(color = color, fontSize = 10.sp, fontWeight = FontWeight.Bold))
        }
    }

    /**
     * Bottom bar with the file name and an 外部打开 button; navigationBarsPadding keeps it clear of
     * the system navigation bar.
     */
    @Composable
    private fun OpenExternalBar(
        message: String,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .navigationBarsPadding()
                .padding(horizontal = 25.dp)
                .padding(top = 12.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f and a single line make a long file name give up space, so it cannot push
            // the fixed-height button off the row.
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                style = TextStyle(color = errorColor, fontSize = 13.sp)
            )
            Box(
                modifier = Modifier
                    .height(50.dp)
                    .background(accentColor, RoundedCornerShape(12.dp))
                    .clickable { onClick() }
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "外部打开",
                    style = TextStyle(color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                )
            }
        }
    }

    /**
     * Shown in place of a preview when only the DOCX exists. Its button hands the same file to
     * onOpenExternal as the bottom bar does, so both entry points open the same document.
     */
    @Composable
    private fun UnsupportedPreview(docx: File, onOpenExternal: (File) -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize().padding(all = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(imageVector = Icons.Outlined.Inbox, contentDescription = null, modifier = Modifier.size(size = 48.dp), tint = errorColor)
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "DOCX 文档无法在应用内预览",
                style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = "请使用系统应用（如 WPS / Word）查看", style = TextStyle(color = errorColor, fontSize = 13.sp))
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier.height(40.dp)
                    .background(accentColor, RoundedCornerShape(10.dp))
                    .clickable { onOpenExternal(docx) }
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "打开文档",
                    style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                )
            }
        }
    }

    /**
     * Error view for ReportState.Error; message is the text carried by that state, and onRetry is
     * bound to the view model's retry in ExtractionScreen.
     */
    @Composable
    private fun GenerationFailed(
        message: String,
        onRetry: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(imageVector = Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(size = 48.dp), tint = mediumScoreColor)
            Spacer(modifier = Modifier.height(height = 16.dp))
            Text(
                text = "生成失败",
                style = TextStyle(color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 40.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(color = errorColor, fontSize = 14.sp)
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            // The retry action is a clickable text whose own padding widens the touch area beyond
            // the glyphs.
            Text(
                text = "重新生成",
                modifier = Modifier
                    .clickable { onRetry() }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                style = TextStyle(color = accentColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            )
        }
    }

    /**
     * Centred spinner with a caption. It is used for Idle and Extracting with the progress
     * message, and also as the last fallback in DocumentPreview.
     */
    @Composable
    private fun StatusMessage(message: String) {
        Column(
            modifier = Modifier.fillMaxSize().padding(all = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(modifier = Modifier.size(size = 36.dp), color = highScoreColor, strokeWidth = 3.dp)
            Spacer(modifier = Modifier.height(height = 20.dp))
            Text(text = message, style = TextStyle(color = Color(0xFF666666), fontSize = 15.sp))
        }
    }

    /**
     * Same layout as StatusMessage but with a fixed caption and a slightly larger font; shown only
     * for ReportState.Generating.
     */
    @Composable
    private fun GeneratingMessage() {
        Column(
            modifier = Modifier.fillMaxSize().padding(all = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(modifier = Modifier.size(size = 36.dp), color = highScoreColor, strokeWidth = 3.dp)
            Spacer(modifier = Modifier.height(height = 20.dp))
            Text(text = "正在生成文档...", style = TextStyle(color = Color(0xFF666666), fontSize = 16.sp))
        }
    }

    /**
     * One editable fact: the header shows field.key with its confidence badge, the body is a text
     * field bound to field.value, and the evidence list folds open beneath. The key parameter is
     * never displayed; it only scopes the remembered expanded state. Edits are not held locally.
     * Each keystroke goes to onValueChange, so the shown text changes only once the caller passes
     * in an updated field.
     */
    @Composable
    private fun ExtractedItemCard(
        key: String,
        field: FactField,
        onValueChange: (String) -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(all = 12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = field.key,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(color = errorColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                )
                ConfidenceBadge(confidence = field.confidence)
            }
            Spacer(modifier = Modifier.height(height = 6.dp))
            // The Box stacks the placeholder over the text field, so 未提及 fills the field's place
            // while the value is empty and disappears at the first typed character.
            Box(modifier = Modifier.fillMaxWidth()) {
                BasicTextField(
                    value = field.value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = TextStyle(
                        color = if (field.value.isEmpty()) missingColor else Color.Black,
                        fontSize = 15.sp
                    ),
                    cursorBrush = SolidColor(highScoreColor)
                )
                if (field.value.isEmpty()) {
                    Text(text = "未提及", style = TextStyle(color = missingColor, fontSize = 15.sp))
                }
            }
            // The toggle and its state exist only while evidence is non-empty. If the list empties
            // and later refills, the remembered state has left composition and starts collapsed
            // again.
            if (field.evidence.isNotEmpty()) {
                // Collapsed again whenever the card is reused for another field key.
                var expanded by remember(key) { mutableStateOf(false) }
                Spacer(modifier = Modifier.height(height = 6.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { expanded = !expanded }
                        .padding(vertical = 2.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = "原文证据", style = TextStyle(color = highScoreColor, fontSize = 12.sp))
                    Icon(
                        imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                        contentDescription = if (expanded) "收起" else "展开",
                        modifier = Modifier.size(18.dp),
                        tint = highScoreColor
                    )
                }
                // Vertical expand plus fade on both entry and exit, so the card height animates
                // rather than jumping.
                AnimatedVisibility(
                    visible = expanded,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut()
                ) {
                    Column(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
                        // Each evidence entry is rendered through toString(), one Text per entry,
                        // in list order.
                        field.evidence.forEach { snippet ->
                            Text(text = snippet.toString(), style = TextStyle(color = errorColor, fontSize = 12.sp))
                        }
                    }
                }
            }
        }
    }

    /**
     * Review screen: a summary strip of counts, a scrolling list of fact cards across all
     * sections, and a confirm button fixed at the bottom that calls onConfirm.
     */
    @Composable
    private fun ReviewContent(
        fields: Map<String, List<FactField>>,
        stats: FieldStats,
        onEdit: (String, Int, String) -> Unit,
        onConfirm: () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF8F8F8), RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(16.dp), tint = highScoreColor)
                Spacer(modifier = Modifier.width(width = 4.dp))
                // The counts come straight from stats and are not recomputed from fields, so they
                // show whatever FieldStats the caller passes.
                Text(text = "${stats.filled} 已填充", style = TextStyle(color = highScoreColor, fontSize = 13.sp))
                // The weighted spacer pushes the missing count to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(imageVector = Icons.Outlined.ErrorOutline, contentDescription = null, modifier = Modifier.size(16.dp), tint = mediumScoreColor)
                Spacer(modifier = Modifier.width(width = 4.dp))
                Text(text = "${stats.missing} 未提及", style = TextStyle(color = mediumScoreColor, fontSize = 13.sp))
            }
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Sections appear in the map's iteration order, each adding its items in list
                // order. The index is local to its section: the second item of section "A" gets
                // the card key "A-1", and editing it calls onEdit("A", 1, newText).
                fields.forEach { (section, items) ->
                    itemsIndexed(items) { index, field ->
                        ExtractedItemCard(
                            key = "$section-$index",
                            field = field,
                            onValueChange = { onEdit(section, index, it) }
                        )
                    }
                }
            }
            // Sits outside the LazyColumn, whose weight 1f takes the remaining height, so the
            // button stays visible while the list scrolls.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 25.dp, vertical = 16.dp)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .background(highScoreColor, RoundedCornerShape(12.dp))
                        .clickable { onConfirm() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "确认并生成文档",
                        style = TextStyle(color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    )
                }
            }
        }
    }

    /**
     * Top bar with close on the left, the title between two weighted spacers, and a right-hand
     * slot chosen by the two flags.
     */
    @Composable
    private fun ResultActions(
        title: String,
        showCopy: Boolean,
        showReExtract: Boolean,
        onClose: () -> Unit,
        onCopy: () -> Unit,
        onRegenerate: () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(52.dp).padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(44.dp).clickable { onClose() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "关闭",
                    style = TextStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Medium)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = title,
                maxLines = 1,
                style = TextStyle(color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.weight(1f))
            // Copy wins if both flags are set. With neither, a 44 dp spacer mirrors the 44 dp
            // close box so the two weighted spacers stay equal and the title stays centred; the
            // re-extract button's width follows its text, so in that state the title is only
            // roughly centred.
            if (showCopy) {
                Box(
                    modifier = Modifier.size(44.dp).clickable { onCopy() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Filled.ContentCopy,
                        contentDescription = "复制结果",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Black
                    )
                }
            } else if (showReExtract) {
                Box(
                    modifier = Modifier.height(44.dp).clickable { onRegenerate() }.padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "重新提取",
                        style = TextStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    )
                }
            } else {
                Spacer(modifier = Modifier.size(44.dp))
            }
        }
    }

    /**
     * Entry screen. Every flow is collected as state, so each emission recomposes the screen, and
     * the view model comes from Hilt unless the caller passes one.
     */
    @Composable
    fun ExtractionScreen(
        onClose: () -> Unit,
        viewModel: ReportViewModel = androidx.hilt.navigation.compose.hiltViewModel()
    ) {
        val template by viewModel.templateFlow.collectAsState()
        val status by viewModel.statusFlow.collectAsState()
        val progress by viewModel.progressFlow.collectAsState()
        val docxFile by viewModel.docxFileFlow.collectAsState()
        val previewFile by viewModel.previewFileFlow.collectAsState()
        val resultText by viewModel.resultTextFlow.collectAsState()
        val facts by viewModel.factsFlow.collectAsState()
        val stats by viewModel.statsFlow.collectAsState()
        // ctx is used both for the clipboard service and for opening a finished document.
        val ctx = LocalContext.current
        // Plain remembered state, so it goes back to false whenever the screen leaves composition.
        var copied by remember { mutableStateOf(value = false) }

        // Keyed on Unit, so it runs once each time the screen enters composition. Extraction
        // starts only when status is Idle and progress is null, so returning to a screen whose run
        // is already under way does not start a second run.
        LaunchedEffect(Unit) {
            if (status is ReportState.Idle && progress == null) {
                viewModel.startExtraction()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalDealColors.current.background, RectangleShape)
                .statusBarsPadding()
        ) {
            // Falls back to 文档生成 while the template flow still holds null.
            val title = template?.title ?: "文档生成"
            // Copy appears only in Done and re-extract only in Reviewing. The copy lambda reads
            // resultTextFlow.value at tap time rather than the collected resultText, then sets
            // copied to show the toast.
            ResultActions(
                title = title,
                showCopy = status is ReportState.Done,
                showReExtract = status is ReportState.Reviewing,
                onClose = onClose,
                onCopy = {
                    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("result", viewModel.resultTextFlow.value))
                    copied = true
                },
                onRegenerate = viewModel::restartExtractionFromReview
            )
            // Binding status to current lets the Error branch read current.message, since a
            // delegated property cannot be smart-cast. Idle and Extracting share one view, which
            // shows 正在准备... until the first progress value arrives.
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                when (val current = status) {
                    is ReportState.Idle,
                    is ReportState.Extracting -> StatusMessage(message = progress?.message ?: "正在准备...")
                    is ReportState.Reviewing -> ReviewContent(
                        fields = facts,
                        stats = stats,
                        onEdit = viewModel::editFact,
                        onConfirm = viewModel::confirmAndGenerate
                    )
                    is ReportState.Generating -> GeneratingMessage()
                    is ReportState.Done -> DocumentPreview(
                        previewFile = previewFile,
                        docxFile = docxFile,
                        resultText = resultText,
                        onOpen = { file -> openDocument(ctx, file) }
                    )
                    is ReportState.Error -> GenerationFailed(message = current.message, onRetry = viewModel::retry)
                }
            }
        }

        // The toast is emitted after the Column. Its effect starts when copied turns true and this
        // block enters composition, and it clears copied after 1500 ms. A second copy inside that
        // window leaves copied true, so the timer is not restarted, and the toast still hides 1.5
        // s after the first tap.
        if (copied) {
            LaunchedEffect(Unit) {
                delay(1500)
                copied = false
            }
            Box(
                modifier = Modifier.fillMaxSize().padding(top = 60.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                // A 50 percent corner radius makes a pill shape on a 75% black backdrop.
                Row(
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(percent = 50))
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.ContentCopy,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.White
                    )
                    Text(
                        text = "已复制到剪贴板",
                        style = TextStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    )
                }
            }
        }
    }

    /**
     * The confidence badge in the calling form of the compiled lambdas (ScaledFlagsFunction
     * replays it with the composer and its changed flags).
     */
    @JvmStatic
    fun ConfidenceBadge(confidence: Double, composer: P.m_2, changed: Int) {
        // The lambda captures confidence, so the invocation needs only the composer and the
        // changed value, and changed is passed along as received.
        val content: @Composable () -> Unit = { ConfidenceBadge(confidence) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
    /** The status message in the calling form of the compiled lambdas (DispatchFunction kind 0). */
    @JvmStatic
    fun StatusMessage(message: String, composer: P.m_2, changed: Int) {
        // Same forwarding as the badge overload, with message captured by the lambda.
        val content: @Composable () -> Unit = { StatusMessage(message) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }

    /** The open-externally bar in the calling form of the compiled lambdas (TagActionFunction kind 0). */
    @JvmStatic
    fun OpenExternalBar(message: String, onClick: () -> Unit, composer: P.m_2, changed: Int) {
        // Both message and onClick are captured, so a tap on the bar's button still reaches the
        // caller's callback.
        val content: @Composable () -> Unit = { OpenExternalBar(message, onClick) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }

    /** The failure view in the calling form of the compiled lambdas (TagActionFunction kind 1). */
    @JvmStatic
    fun GenerationFailed(message: String, onRetry: () -> Unit, composer: P.m_2, changed: Int) {
        // onRetry is captured as given; the failure view calls it when 重新生成 is tapped.
        val content: @Composable () -> Unit = { GenerationFailed(message, onRetry) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }

    /** The result action bar in the calling form of the compiled lambdas (ExportOptionsFunction). */
    @JvmStatic
    fun ResultActions(
        title: String, showCopy: Boolean, showReExtract: Boolean, onClose: () -> Unit, onCopy: () -> Unit,
        onRegenerate: () -> Unit, composer: P.m_2, changed: Int,
    ) {
        // All six arguments are captured in declaration order and reach the private ResultActions
        // unchanged.
        val content: @Composable () -> Unit = { ResultActions(title, showCopy, showReExtract, onClose, onCopy, onRegenerate) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
    /** The generating message in the calling form of the compiled lambdas (LoadingItem). */
    @JvmStatic
    fun GeneratingMessage(composer: P.m_2, changed: Int) {
        // There is nothing to capture here; the lambda only calls the fixed-caption spinner.
        val content: @Composable () -> Unit = { GeneratingMessage() }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
    /** The fact card in the calling form of the compiled lambdas (FactFieldEditor). */
    @JvmStatic
    fun ExtractedItemCard(key: String, field: FactField, onValueChange: (String) -> Unit, composer: P.m_2, changed: Int) {
        // key travels with the lambda, so the card's expanded state is scoped to it just as when
        // ReviewContent builds the card.
        val content: @Composable () -> Unit = { ExtractedItemCard(key, field, onValueChange) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
