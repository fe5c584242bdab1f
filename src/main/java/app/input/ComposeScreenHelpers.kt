/*
 * Renders three Compose user interfaces: a tappable info card, a screen for one archive folder
 * with its dialogs, and a phone-and-code join form. It also wraps a lazy-layout content block and
 * adds small numeric, logging, pointer, edge-effect and coroutine helpers. Each composable method
 * follows one protocol: it casts the composer to q_2, folds per-argument change bits into dirty,
 * and then either calls R() and emits nothing more or emits nodes in a fixed open, set, close
 * order. It always ends by storing a restart object that carries its original arguments in v()?.d.
 * Local state lives in holders taken from M(). A holder is built only when M() returns the l_2.b
 * sentinel, and the new one is handed to g0. Each holder is bracketed by W and a closing call, so
 * the group sequence is the same on every pass.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.input

import D.l0_2
import E6.C_2
import M.a0_2
import M.d2_2
import M.k0_2
import M.k1_2
import M.w_2
import N0.p_2
import P.Z_2
import P.f0_2
import P.l_2
import P.m_2
import P.q_2
import P.t0_2
import P.z_2
import P5.F_2
import W2.I
import W2.u
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.EdgeEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import b0.n_2
import callbacks.ConfirmAction
import callbacks.ImportResultHandler
import com.selrivel.deal.data.model.ArchiveFolder
import common.DialogDismissButton
import common.RestartLambda
import common.StateUpdater
import dialogs.PickSummariesContent
import i0.g0_2
import i0.o0_2
import i0.y_2
import inputs.TextChangeHandler
import join.CountdownEffect
import join.FocusRequestAction
import join.JoinContent
import join.JoinScreenSlots
import app.login.LoginViewModel
import join.LocalErrorEffect
import join.MessageEffect
import join.SendCodeAction
import join.SendCodeLabel
import lists.ArchiveItemsContent
import model.ItemDetail
import androidx.compose.foundation.ScrollState
import app.screens.D0_2
import recompose.JoinScreenRestart
import screens.AddOptionsContent
import screens.ArchiveFolderDialogSlots
import screens.ArchiveFolderScreenRestart
import app.archive.ui.FolderViewModel
import screens.ItemDetailText
import screens.StateAction
import screens.SubmitLogin
import auth.AuthState
import app.theme.background
import app.theme.DealColorPalettes
import app.theme.DealColors
import w.U_2
import w.RowScopeInstance
import z.D_2
import z.M_2
import z.N_2
import b0.Companion
import N0.v
import N0.w
import i0.b
import i0.c
import t0.a
import t0.b
import t0.d
import t0.h
import z.b
import z.q
import z.a
import z.c
import z.j
import R.l
import R.m
import R.q
import R.s
import y.p
import java.util.Arrays
import java.util.Collections
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.unit.dp

/**
 * Holds no fields of its own; every member works only on its arguments. The only shared mutable
 * value touched is the static slot P5.I.e, which JoinScreen fills once with the unchecked
 * agreement icon.
 */
object ComposeScreenHelpers {
    /**
     * Draws a full-width card that fires onClick when tapped anywhere on it. The card holds a
     * tinted icon in a 34-unit box, a title over a subtitle, and a trailing arrow. The composer
     * must be a q_2, because the first step casts it and any other type throws ClassCastException.
     */
    fun InfoHeaderCard(
        icon: ImageVector,
        title: String,
        subtitle: String,
        onClick: () -> Unit,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as q_2
        composerImpl.Y(964086165)
        // Each of the four arguments owns a 3-bit slot in changed, under the masks 0x6, 0x30,
        // 0x180 and 0xc00. A slot the caller left at zero is filled here. It gets the high value
        // (4, 32, 256 or 2048) when g or i reports the argument as differing, and the low value
        // (2, 16, 128 or 1024) otherwise.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.g(icon)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.g(title)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.g(subtitle)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.i(onClick)) 2048 else 1024
        }
        // 0x493 keeps bit 0 plus the low flag of every slot. When all four slots got their low
        // value, dirty and 0x493 is 2 + 16 + 128 + 1024 = 1170, and if D() is also true the body
        // is replaced by R(). A new title alone writes 32 instead of 16, so the masked value
        // becomes 1154 and the card is emitted again.
        if ((dirty and 0x493) == 1170 && composerImpl.D()) {
            composerImpl.R()
        } else {
            // The empty starting point from which every child modifier chain in this card is
            // built.
            val baseModifier: n_2 = b0.q_2.Companion
            val clickableModifier: b0.q_2 = androidx.compose.foundation.a_2.f(
                androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), false, null, onClick, 7
            )
            // cornerRadius sets the clip and background shapes and is also the first padding value
            // passed to b_2.k below, so changing it moves both.
            val cornerRadius = 12f
            val cardModifier: b0.q_2 = u.g(
                androidx.compose.foundation.a_2.b(
                    I.n(clickableModifier, RoundedCornerShape(cornerRadius.dp)),
                    g0_2.d(4294440951L),
                    g0_2.a
                ),
                0.5f, g0_2.d(4293322470L), RoundedCornerShape(cornerRadius.dp)
            )
            // spacing is both the second padding value of the card and the width of the spacer
            // between the icon box and the text column.
            val spacing = 10f
            val paddedModifier: b0.q_2 = androidx.compose.foundation.layout.b_2.k(cardModifier, cornerRadius, spacing)
            val centerVertically: Alignment.Vertical = b0.b_2.l
            // Every node below is built in the same order. First come the measure policy, the key
            // hash from P_3, the locals from n() and the modifier from b0.a_2.d. Then a0() runs,
            // followed by m(nodeFactory) when O is true or j0() otherwise, and finally the four
            // P.d_2.T setters. Keep this order when adding nodes.
            val rowMeasurePolicy: MeasurePolicy = U_2.a(Arrangement.Start, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.P_3
            val rowLocals: t0_2 = composerImpl.n()
            val rowModifier: b0.q_2 = b0.a_2.d(composerImpl, paddedModifier)
            val nodeFactory: z0.n_2 = z0.i_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy: z0.h = z0.i_2.e
            P.d_2.T(composerImpl, setMeasurePolicy, rowMeasurePolicy)
            val setLocals: z0.h = z0.i_2.d
            P.d_2.T(composerImpl, setLocals, rowLocals)
            val setKeyHash: z0.h = z0.i_2.f
            // Unlike the other three setters, which run on every pass, the key-hash setter runs
            // only when O is true or M() returns something other than the hash read before the
            // node was opened.
            if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                b.b_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            val setModifier: z0.h = z0.i_2.c
            P.d_2.T(composerImpl, setModifier, rowModifier)

            // A 34-unit square with 9dp rounded corners that centers the 18-unit icon, because its
            // measure policy is built with b0.b_2.f.
            val iconBoxModifier: b0.q_2 = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.m(baseModifier, 34f), y_2.c, RoundedCornerShape(9f.dp)
            )
            val boxMeasurePolicy: MeasurePolicy = w.n_2.e(b0.b_2.f, false)
            val boxKeyHash = composerImpl.P_3
            val boxLocals: t0_2 = composerImpl.n()
            val boxModifier: b0.q_2 = b0.a_2.d(composerImpl, iconBoxModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, setMeasurePolicy, boxMeasurePolicy)
            P.d_2.T(composerImpl, setLocals, boxLocals)
            if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                b.b_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            P.d_2.T(composerImpl, setModifier, boxModifier)
            val iconTint = g0_2.d(4283058762L)
            // dirty and 0xe forwards only the icon's own 3-bit slot to the child, so the child
            // sees whether the icon differed. The constant 0xdb0 supplies fixed flags for the
            // remaining parameters.
            a0_2.b(
                icon, null, androidx.compose.foundation.layout.c_2.m(baseModifier, 18f), iconTint,
                composerImpl, dirty and 0xe or 0xdb0, 0
            )
            // Closes the icon box only; the row opened earlier stays open until the last q(true)
            // of the method.
            composerImpl.q(true)

            // Fixed gap of spacing (10) between the icon box and the text column.
            w.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.q(baseModifier, spacing))
            val columnWeight: b0.q_2 = RowScopeInstance.a(baseModifier)
            val columnMeasurePolicy: MeasurePolicy = w.r_2.a(Arrangement.Top, b0.b_2.n, composerImpl, 0)
            val columnKeyHash = composerImpl.P_3
            val columnLocals: t0_2 = composerImpl.n()
            val columnModifier: b0.q_2 = b0.a_2.d(composerImpl, columnWeight)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, setMeasurePolicy, columnMeasurePolicy)
            P.d_2.T(composerImpl, setLocals, columnLocals)
            if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                b.b_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            P.d_2.T(composerImpl, setModifier, columnModifier)
            val titleSize = F_2.y(15)
            val titleWeight: N0.q_2 = N0.q_2.v
            val titleColor = y_2.b
            // dirty shr 3 and 0xe moves the title's slot (bits 4 to 6) into the first slot. For
            // example, a differing title's 32 becomes 4, so the text child receives the title's
            // change flag in the position it reads first.
            d2_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                I0.V_2(titleColor, titleSize, titleWeight, null, null, 0L, 0, 0L, 16777208),
                composerImpl, dirty shr 3 and 0xe, 0, 65534
            )
            val subtitleSize = F_2.y(12)
            val subtitleColor = g0_2.d(4288322202L)
            // Same shift scheme for the subtitle, moved down six bits: its 256 becomes 4 and its
            // 128 becomes 2.
            d2_2.b(
                subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                I0.V_2(subtitleColor, subtitleSize, null, null, null, 0L, 0, 0L, 16777212),
                composerImpl, dirty shr 6 and 0xe, 0, 65534
            )
            // Closes the text column, so the arrow below is the row's last child.
            composerImpl.q(true)

            val arrowIcon: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
            val arrowTint = g0_2.d(4291085508L)
            a0_2.b(
                arrowIcon, null, androidx.compose.foundation.layout.c_2.m(baseModifier, 14f), arrowTint,
                composerImpl, 3504, 0
            )
            // Closes the row that was opened as the card's outer node.
            composerImpl.q(true)
        }
        // Runs on both the skip and the emit path. When v() returns null, no restart entry is
        // stored. The original changed value is kept rather than dirty, so a rerun recomputes
        // every flag from scratch.
        composerImpl.v()?.d = RestartLambda(icon, title, subtitle, onClick, changed, 6)
    }


    /**
     * Shows the folder whose id matches the view model's folderId. The screen has a header with
     * back and add icons, the folder's items or an empty message, and up to four dialogs: add
     * options, pick summaries, remove confirmation and item preview. Which dialog appears depends
     * on four local state holders. onOpenNote reaches the item list and onOpenAiChat reaches the
     * add dialog; onBack is bound only to the back icon.
     */
    fun ArchiveFolderScreen(
        onBack: () -> Unit,
        onOpenAiChat: (String) -> Unit,
        onOpenNote: (String) -> Unit,
        viewModel: FolderViewModel?,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as q_2
        composerImpl.Y(1681598206)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(onBack)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.i(onOpenAiChat)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.i(onOpenNote)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            // The view-model slot is set to 0x400 whatever the argument is, so it never reports
            // the view model as differing. The later code also strips this slot from
            // dirtyWithoutViewModel.
            dirty = dirty or 0x400
        }
        // Receives the view model the restart entry should hold. Just below, the same 1170 test
        // used by InfoHeaderCard runs over the four slots, and only when that test fails or D() is
        // false is the screen emitted.
        val restartViewModel: FolderViewModel?
        if ((dirty and 0x493) != 1170 || !composerImpl.D()) {
            composerImpl.T()
            val currentViewModel: FolderViewModel
            // When bit 0 of changed is set and B() is false, the passed viewModel is reused and
            // must be non-null, since !! throws otherwise. In every other case a FolderViewModel
            // is obtained from the current ViewModelStoreOwner.
            if ((changed and 1) != 0 && !composerImpl.B()) {
                composerImpl.R()
                currentViewModel = viewModel!!
            } else {
                composerImpl.X(1890788296)
                // Throws IllegalStateException when Q1.a_2.a finds no owner, so this screen can
                // only be shown below a ViewModelStoreOwner.
                val owner: ViewModelStoreOwner = Q1.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory: ViewModelProvider.Factory? = P5.I.K(owner, composerImpl)
                composerImpl.X(1729797275)
                // Owners that implement HasDefaultViewModelProviderFactory contribute their own
                // creation extras; any other owner gets CreationExtras.Empty.
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val created: ViewModel = K.b_2.V(FolderViewModel::class.java, owner, factory, extras, composerImpl)
                // These two q(false) calls close the groups opened by the two X calls above,
                // matching them one for one.
                composerImpl.q(false)
                composerImpl.q(false)
                currentViewModel = created as FolderViewModel
            }
            // 0x1c00 spans the view-model slot (bits 10 to 12). Clearing it leaves only the three
            // callback slots for the content check further down.
            val dirtyWithoutViewModel = dirty and 0x1c00.inv()
            composerImpl.r()
            // foldersState drives the folder lookup below. summariesState feeds both the
            // add-options and the pick-summaries dialog content.
            val foldersState = F_2.p(currentViewModel.folders, composerImpl)
            val summariesState: f0_2<*> = F_2.p(currentViewModel.voiceNotes, composerImpl)
            // 查找当前文件夹
            val folder: ArchiveFolder? =
                (foldersState.value as List<ArchiveFolder>).firstOrNull { it.id == currentViewModel.folderId }
            // The Android context from the composition locals goes to the import handler, the add
            // dialog, the pick dialog and the preview confirm action.
            val context = composerImpl.l(AndroidCompositionLocals_androidKt.b) as Context

            // The four holders below share one pattern: M() returns the stored value, and only
            // when it is the l_2.b sentinel is a new holder made by P.d_2.L with policy Z_2.v and
            // passed to g0. showAddDialog and showPickDialog start false; pendingRemoveId and
            // previewItem start null.
            composerImpl.W(-1651684304)
            var cachedAddDialog = composerImpl.M()
            val empty = l_2.b
            val policy = Z_2.v
            if (cachedAddDialog === empty) {
                cachedAddDialog = P.d_2.L(false, policy)
                composerImpl.g0(cachedAddDialog)
            }
            val showAddDialog = cachedAddDialog as f0_2<Boolean>
            composerImpl.q(false)
            composerImpl.W(-1651682224)
            var cachedPickDialog = composerImpl.M()
            if (cachedPickDialog === empty) {
                cachedPickDialog = P.d_2.L(false, policy)
                composerImpl.g0(cachedPickDialog)
            }
            val showPickDialog = cachedPickDialog as f0_2<Boolean>
            composerImpl.q(false)
            composerImpl.W(-1651680264)
            var cachedRemoveId = composerImpl.M()
            if (cachedRemoveId === empty) {
                cachedRemoveId = P.d_2.L(null, policy)
                composerImpl.g0(cachedRemoveId)
            }
            // A non-null id in this holder makes the remove confirmation dialog appear further
            // down. ArchiveItemsContent receives the holder itself.
            val pendingRemoveId = cachedRemoveId as f0_2<String?>
            composerImpl.q(false)
            composerImpl.W(-1651678138)
            var cachedPreview = composerImpl.M()
            if (cachedPreview === empty) {
                cachedPreview = P.d_2.L(null, policy)
                composerImpl.g0(cachedPreview)
            }
            // A non-null item in this holder makes the preview dialog appear for that item.
            // ArchiveItemsContent also receives this holder.
            val previewItem = cachedPreview as f0_2<ItemDetail?>
            composerImpl.q(false)

            val folderItems = folder?.items
            composerImpl.W(-1651675517)
            // The id set is recomputed only when g reports folderItems as differing or no set is
            // stored yet. Each item contributes noteId, falling back to sourceId, and items with
            // neither are dropped. Example: an item with noteId "a", one with only sourceId "b"
            // and one with both null give {"a", "b"}. A missing folder gives an empty set.
            val itemsChanged = composerImpl.g(folderItems)
            var cachedIds = composerImpl.M()
            if (itemsChanged || cachedIds === empty) {
                // 文件夹内已有的摘要 id 集合
                cachedIds = folder?.items?.mapNotNull { it.noteId ?: it.sourceId }?.toSet() ?: emptySet<String>()
                composerImpl.g0(cachedIds)
            }
            // The add-options and pick-summaries dialog contents both receive this set.
            val existingIds = cachedIds as Set<*>
            composerImpl.q(false)

            val contract = f.c_2(0)
            composerImpl.W(-1651668137)
            // The import handler is rebuilt only when i reports the context or the view model as
            // differing. In every other pass the launcher below is given the same handler object.
            val callbackChanged = composerImpl.i(context) or composerImpl.i(currentViewModel)
            var cachedCallback = composerImpl.M()
            if (callbackChanged || cachedCallback === empty) {
                cachedCallback = ImportResultHandler(context, 7, currentViewModel)
                composerImpl.g0(cachedCallback)
            }
            val onImportResult = cachedCallback as (Any?) -> Unit
            composerImpl.q(false)
            // The launcher is created before the missing-folder check, so both paths make the same
            // calls up to this point. Only AddOptionsContent receives it.
            val launcher: ManagedActivityResultLauncher<*, *> = W2.t_2.j0(contract, onImportResult, composerImpl)

            composerImpl.W(-1651651495)
            val center: Alignment = b0.b_2.f
            // rectangle is the shape passed with the theme background on both the missing-folder
            // box and the normal column.
            val rectangle: Shape = g0_2.a
            // 文件夹不存在直接提示
            if (folder == null) {
                // Missing-folder path: a centered "文件夹不存在" message over the theme background, then
                // an early return. The restart entry is stored here with tag 0 and the resolved
                // view model, because the return skips the common store at the end.
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                composerImpl.W(-246061033)
                val colors = composerImpl.l(DealColorPalettes.localColors) as DealColors
                composerImpl.q(false)
                val screenModifier: b0.q_2 = w.c_2.f(
                    w.c_2.g(androidx.compose.foundation.a_2.b(fillMaxSize, colors.background, rectangle))
                )
                val boxMeasurePolicy: MeasurePolicy = w.n_2.e(center, false)
                val boxKeyHash = composerImpl.P_3
                val boxLocals: t0_2 = composerImpl.n()
                val boxModifier: b0.q_2 = b0.a_2.d(composerImpl, screenModifier)
                val nodeFactory: z0.n_2 = z0.i_2.b
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                P.d_2.T(composerImpl, z0.i_2.e, boxMeasurePolicy)
                P.d_2.T(composerImpl, z0.i_2.d, boxLocals)
                val setKeyHash: z0.h = z0.i_2.f
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    b.b_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                P.d_2.T(composerImpl, z0.i_2.c, boxModifier)
                val messageSize = F_2.y(15)
                val messageColor = g0_2.d(4288256409L)
                d2_2.b(
                    "文件夹不存在", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, I0.V_2(messageColor, messageSize, null, null, null, 0L, 0, 0L, 16777212),
                    composerImpl, 6, 0, 65534
                )
                // q(true) closes the message box and q(false) closes the group opened with
                // -1651651495 before the return, so the open and close calls stay paired on this
                // path too.
                composerImpl.q(true)
                composerImpl.q(false)
                composerImpl.v()?.d = ArchiveFolderScreenRestart(
                    onBack, onOpenAiChat, onOpenNote, currentViewModel, changed, 0
                )
                return
            }
            // Closes the same -1651651495 group on the normal path, at the same depth as on the
            // missing-folder path.
            composerImpl.q(false)
            val baseModifier: n_2 = b0.q_2.Companion
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
            composerImpl.W(-246061033)
            val colors = composerImpl.l(DealColorPalettes.localColors) as DealColors
            composerImpl.q(false)
            val screenModifier: b0.q_2 = w.c_2.f(
                w.c_2.g(androidx.compose.foundation.a_2.b(fillMaxSize, colors.background, rectangle))
            )
            val top: Arrangement.Vertical = Arrangement.Top
            val columnMeasurePolicy: MeasurePolicy = w.r_2.a(top, b0.b_2.n, composerImpl, 0)
            val columnKeyHash = composerImpl.P_3
            val columnLocals: t0_2 = composerImpl.n()
            val columnModifier: b0.q_2 = b0.a_2.d(composerImpl, screenModifier)
            val nodeFactory: z0.n_2 = z0.i_2.b
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.j0()
            }
            val setMeasurePolicy: z0.h = z0.i_2.e
            P.d_2.T(composerImpl, setMeasurePolicy, columnMeasurePolicy)
            val setLocals: z0.h = z0.i_2.d
            P.d_2.T(composerImpl, setLocals, columnLocals)
            val setKeyHash: z0.h = z0.i_2.f
            if (composerImpl.O || composerImpl.M() != columnKeyHash) {
                b.b_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier: z0.h = z0.i_2.c
            P.d_2.T(composerImpl, setModifier, columnModifier)

            // Full-width header with 25 of padding from b_2.l, then 8 and 12 more from b_2.n.
            val headerPadding: b0.q_2 = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f), 25f, 0.0f, 2
            )
            // itemSpacing is both a header padding value and the value given to the list's
            // PaddingValues.
            val itemSpacing = 8f
            val headerModifier: b0.q_2 =
                androidx.compose.foundation.layout.b_2.n(headerPadding, 0.0f, itemSpacing, 0.0f, 12f, 5)
            val centerVertically: Alignment.Vertical = b0.b_2.l
            // Header row in order: back icon, spacer, folder name, spacer, add icon. The two
            // spacers are built with the same modifier on either side of the title.
            val rowMeasurePolicy: MeasurePolicy = U_2.a(Arrangement.Start, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.P_3
            val rowLocals: t0_2 = composerImpl.n()
            val rowModifier: b0.q_2 = b0.a_2.d(composerImpl, headerModifier)
            composerImpl.a0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, setMeasurePolicy, rowMeasurePolicy)
            P.d_2.T(composerImpl, setLocals, rowLocals)
            if (composerImpl.O || composerImpl.M() != rowKeyHash) {
                b.b_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            P.d_2.T(composerImpl, setModifier, rowModifier)
            val backIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
            val headerIconSize = 28f
            // A 28-unit back icon whose only action is onBack; it changes no local state.
            a0_2.b(
                backIcon, null,
                androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.layout.c_2.m(baseModifier, headerIconSize), false, null, onBack, 7
                ),
                0L, composerImpl, 48, 8
            )
            w.c_2.b(composerImpl, RowScopeInstance.a(baseModifier))
            val titleSize = F_2.y(17)
            val titleWeight: N0.q_2 = N0.q_2.w
            val titleColor = y_2.b
            val titleStyle = I0.V_2(titleColor, titleSize, titleWeight, null, null, 0L, 0, 0L, 16777208)
            d2_2.b(
                folder.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composerImpl, 0, 0, 65534
            )
            w.c_2.b(composerImpl, RowScopeInstance.a(baseModifier))
            val addIcon: ImageVector = Icons.Filled.Add
            val addIconModifier: b0.q_2 = androidx.compose.foundation.layout.c_2.m(baseModifier, headerIconSize)
            composerImpl.W(-1739707164)
            var cachedOpenAdd = composerImpl.M()
            // The add icon's click handler is built once around showAddDialog and reused on later
            // passes. The add dialog below is shown only while that holder reads true.
            if (cachedOpenAdd === empty) {
                cachedOpenAdd = StateUpdater(showAddDialog, 26)
                composerImpl.g0(cachedOpenAdd)
            }
            val onOpenAdd = cachedOpenAdd as () -> Unit
            composerImpl.q(false)
            a0_2.b(
                addIcon, null, androidx.compose.foundation.a_2.f(addIconModifier, false, null, onOpenAdd, 7), 0L,
                composerImpl, 48, 8
            )
            composerImpl.q(true)

            // A folder that exists but has no items gets a centered "文件夹为空" message in place of
            // the list, so the list code below never sees an empty folder.
            if (folder.items.isEmpty()) {
                composerImpl.W(-28019153)
                val boxMeasurePolicy: MeasurePolicy = w.n_2.e(center, false)
                val boxKeyHash = composerImpl.P_3
                val boxLocals: t0_2 = composerImpl.n()
                val boxModifier: b0.q_2 = b0.a_2.d(composerImpl, fillMaxSize)
                composerImpl.a0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                P.d_2.T(composerImpl, setMeasurePolicy, boxMeasurePolicy)
                P.d_2.T(composerImpl, setLocals, boxLocals)
                if (composerImpl.O || composerImpl.M() != boxKeyHash) {
                    b.b_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                P.d_2.T(composerImpl, setModifier, boxModifier)
                val emptySize = F_2.y(16)
                val emptyColor = g0_2.d(4288256409L)
                d2_2.b(
                    "文件夹为空", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, I0.V_2(emptyColor, emptySize, null, null, null, 0L, 0, 0L, 16777212),
                    composerImpl, 6, 0, 65534
                )
                composerImpl.q(true)
                composerImpl.q(false)
            } else {
                composerImpl.W(-27745082)
                val listPadding: PaddingValues = androidx.compose.foundation.layout.b_2.a(1, itemSpacing)
                composerImpl.W(-1386363498)
                // The item content is rebuilt when i reports the folder as differing, or when the
                // onOpenNote slot holds exactly 256, the value written when onOpenNote differed.
                // Example: a new onOpenNote lambda puts 256 into bits 7 to 9, 256 and 0x380 is
                // 256, and so the content is rebuilt with the new callback.
                val contentChanged = composerImpl.i(folder) or ((dirtyWithoutViewModel and 0x380) == 256)
                var cachedContent = composerImpl.M()
                if (contentChanged || cachedContent === empty) {
                    val content = ArchiveItemsContent(folder, onOpenNote, previewItem, pendingRemoveId, 1)
                    composerImpl.g0(content)
                    cachedContent = content
                }
                val listContent = cachedContent as (Any?) -> Unit
                composerImpl.q(false)
                // The list fills the remaining space; its content lambda gets previewItem and
                // pendingRemoveId, which connect item taps to the dialogs below.
                r.a0_2.i(
                    fillMaxSize, null, listPadding, false, null, null, null, false, listContent, composerImpl, 390, 250
                )
                composerImpl.q(false)
            }
            // Closes the screen column. The dialogs follow as siblings outside it.
            composerImpl.q(true)

            composerImpl.W(-1651523791)
            // Each dialog block is wrapped in a W and q(false) pair that runs whether or not the
            // dialog shows, so the surrounding group structure is the same on every pass.
            if (showAddDialog.value as Boolean) {
                composerImpl.W(-1651523449)
                var cachedDismiss = composerImpl.M()
                if (cachedDismiss === empty) {
                    cachedDismiss = StateUpdater(showAddDialog, 27)
                    composerImpl.g0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Unit
                composerImpl.q(false)
                // All four k0_2.a calls put their pieces in the same argument positions: the
                // dismiss handler first, the confirm slot second, the dismiss-button content
                // fourth, then the title and body slots.
                k0_2.a(
                    onDismiss, ArchiveFolderDialogSlots.addDialogConfirm, null,
                    X.h.c(593183926, DialogDismissButton(showAddDialog, 8), composerImpl), null,
                    ArchiveFolderDialogSlots.addDialogTitle,
                    X.h.c(
                        -1303059783,
                        AddOptionsContent(
                            summariesState, existingIds, context, launcher, onOpenAiChat, folder, showAddDialog,
                            showPickDialog
                        ),
                        composerImpl
                    ),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16276
                )
            }
            composerImpl.q(false)

            composerImpl.W(-1651458098)
            // The pick dialog receives the summaries, the ids already in the folder and the view
            // model, so it can compare the two lists and act on the view model.
            if (showPickDialog.value as Boolean) {
                composerImpl.W(-1651458484)
                var cachedDismiss = composerImpl.M()
                if (cachedDismiss === empty) {
                    cachedDismiss = StateUpdater(showPickDialog, 28)
                    composerImpl.g0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Unit
                composerImpl.q(false)
                k0_2.a(
                    onDismiss, ArchiveFolderDialogSlots.pickDialogConfirm, null,
                    X.h.c(460860181, DialogDismissButton(showPickDialog, 9), composerImpl), null,
                    ArchiveFolderDialogSlots.pickDialogTitle,
                    X.h.c(
                        -1435383528,
                        PickSummariesContent(summariesState, existingIds, currentViewModel, context, showPickDialog, 1),
                        composerImpl
                    ),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16276
                )
            }
            composerImpl.q(false)

            // removeId is read once, so the null check and ConfirmAction see the same value even
            // if the holder changes during the pass.
            val removeId = pendingRemoveId.value as String?
            composerImpl.W(-1651366158)
            if (removeId != null) {
                composerImpl.W(-1651364217)
                var cachedDismiss = composerImpl.M()
                if (cachedDismiss === empty) {
                    cachedDismiss = StateUpdater(pendingRemoveId, 29)
                    composerImpl.g0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Unit
                composerImpl.q(false)
                // The confirm slot gets the view model, the id and the holder. The dismiss button
                // and the dismiss handler also work through pendingRemoveId.
                k0_2.a(
                    onDismiss,
                    X.h.c(-1270612622, ConfirmAction(currentViewModel, removeId, pendingRemoveId, 2), composerImpl),
                    null,
                    X.h.c(328536436, DialogDismissButton(pendingRemoveId, 6), composerImpl), null,
                    ArchiveFolderDialogSlots.removeDialogTitle, ArchiveFolderDialogSlots.removeDialogText,
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16276
                )
            }
            composerImpl.q(false)
            // Set before the preview block, which needs no view model and so does not change what
            // the restart entry holds.
            restartViewModel = currentViewModel

            // The preview item is read once for the same reason as removeId. Its title and body
            // both come from ItemDetailText over the same item, with 0 and 1 as the second
            // argument.
            val preview = previewItem.value as ItemDetail?
            if (preview != null) {
                composerImpl.W(-1651348572)
                var cachedDismiss = composerImpl.M()
                if (cachedDismiss === empty) {
                    cachedDismiss = StateAction(previewItem, 0)
                    composerImpl.g0(cachedDismiss)
                }
                val onDismiss = cachedDismiss as () -> Unit
                composerImpl.q(false)
                k0_2.a(
                    onDismiss,
                    X.h.c(-1402936367, ConfirmAction(context, preview, previewItem, 3), composerImpl),
                    null,
                    X.h.c(196212691, DialogDismissButton(previewItem, 7), composerImpl), null,
                    X.h.c(1795361749, ItemDetailText(preview, 0), composerImpl),
                    X.h.c(-1700031018, ItemDetailText(preview, 1), composerImpl),
                    null, 0L, 0L, 0L, 0L, 0.0f, null, composerImpl, 1772598, 0, 16276
                )
            }
        } else {
            composerImpl.R()
            // On the skip path the restart keeps the caller's viewModel argument as it was passed,
            // which may be null.
            restartViewModel = viewModel
        }
        // Restart entry with tag 1 for the normal and skip paths; the missing-folder path stored
        // its own entry with tag 0 and returned earlier.
        composerImpl.v()?.d = ArchiveFolderScreenRestart(onBack, onOpenAiChat, onOpenNote, restartViewModel, changed, 1)
    }

    /**
     * Writes value into the holder directly, without comparing it to the current value first.
     */
    fun setBooleanState(state: f0_2<Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Puts value in the upper 32 bits and leaves the lower 32 bits zero, because 0L and the mask
     * is always 0. Example: 3 gives 12884901888 (3 × 2^32), and -1 gives a negative Long whose low
     * half is all zero. Reading the high half back with shr 32 returns the original Int.
     */
    fun packIntToLong(value: Int): Long {
        return value.toLong() shl 32 or (0L and 4294967295L)
    }

    /**
     * Hosts lazy-layout content with the same dirty-flag protocol as InfoHeaderCard. Its four
     * slots are itemProvider (checked with i), modifier and prefetchState (checked with g), and
     * measurePolicy (checked with i).
     */
    fun LazyLayoutHost(
        itemProvider: KProperty0<*>,
        modifier: b0.q_2,
        prefetchState: LazyLayoutPrefetchState,
        measurePolicy: (Any?, Any?) -> Any?,
        composer: m_2,
        changed: Int
    ) {
        val composerImpl = composer as q_2
        composerImpl.Y(2002163445)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.i(itemProvider)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composerImpl.g(prefetchState)) 256 else 128
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or if (composerImpl.i(measurePolicy)) 2048 else 1024
        }
        // Same 1170 test: 2 + 16 + 128 + 1024 is the masked value only when none of the four
        // arguments was reported as differing.
        if ((dirty and 0x493) == 1170 && composerImpl.D()) {
            composerImpl.R()
        } else {
            // The content lambda receives currentItemProvider, the holder P.d_2.P builds from
            // itemProvider, together with prefetchState, modifier and measurePolicy.
            val currentItemProvider: f0_2<*> = P.d_2.P(itemProvider, composerImpl)
            s1.r_2.i(
                X.h.c(
                    -1488997347,
                    androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, currentItemProvider),
                    composerImpl
                ),
                composerImpl, 6
            )
        }
        // Restart with tag 5 keeps the four original arguments and changed.
        composerImpl.v()?.d = M.k_2(itemProvider, modifier, prefetchState, measurePolicy, changed, 5)
    }

    /**
     * Builds the join screen. It has a logo header, a welcome title and slogan, a phone row with a
     * fixed "+86" prefix, a code row with a send-code button or progress indicator, an agreement
     * toggle, a submit button, and a bottom message pill. Local holders keep the typed text, the
     * agreement flag and a local error. The LoginViewModel's sessionState supplies the cooldown,
     * the sending and verifying flags and the server message.
     */
    fun JoinScreen(changed: Int, composer: m_2) {
        val composerImpl = composer as q_2
        composerImpl.Y(-1970051790)
        // Only changed == 0 together with D() true allows the call to R(); any nonzero changed
        // forces a full pass.
        if (changed == 0 && composerImpl.D()) {
            composerImpl.R()
        } else {
            composerImpl.X(1890788296)
            // Like ArchiveFolderScreen, this throws IllegalStateException when no
            // ViewModelStoreOwner is reachable.
            val owner: ViewModelStoreOwner = Q1.a_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory: ViewModelProvider.Factory? = P5.I.K(owner, composerImpl)
            composerImpl.X(1729797275)
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val created: ViewModel = K.b_2.V(LoginViewModel::class.java, owner, factory, extras, composerImpl)
            // The two u() calls close the groups opened by the two X calls above.
            composerImpl.u()
            composerImpl.u()
            val viewModel = created as LoginViewModel
            // Every later read of the auth state goes through getJoinState on this holder.
            val uiState: f0_2<*> = F_2.p(viewModel.sessionState, composerImpl)
            var cachedScope = composerImpl.M()
            val empty = l_2.b
            if (cachedScope === empty) {
                // The coroutine scope is built once from P.d_2.z and kept inside a z_2 wrapper.
                // Its q field is what the send-code and submit handlers receive.
                val holder = z_2(P.d_2.z(composerImpl))
                composerImpl.g0(holder)
                cachedScope = holder
            }
            val coroutineScope: CoroutineScope = (cachedScope as z_2).q
            // Two focus requesters are each built once. They are attached to the phone and code
            // fields through focusRequester and are triggered by the row click handlers.
            composerImpl.W(-253520394)
            var cachedPhoneFocus = composerImpl.M()
            if (cachedPhoneFocus === empty) {
                cachedPhoneFocus = FocusRequester()
                composerImpl.g0(cachedPhoneFocus)
            }
            val phoneFocus = cachedPhoneFocus as FocusRequester
            composerImpl.t()
            composerImpl.W(-253518794)
            var cachedCodeFocus = composerImpl.M()
            if (cachedCodeFocus === empty) {
                cachedCodeFocus = FocusRequester()
                composerImpl.g0(cachedCodeFocus)
            }
            val codeFocus = cachedCodeFocus as FocusRequester
            composerImpl.t()
            val fontFamily: SystemFontFamily = FontFamily.Default
            composerImpl.W(-253516104)
            // phoneText and codeText start empty, agreed starts false and localError starts null;
            // each holder is created once and reused on later passes.
            var cachedPhone = composerImpl.M()
            if (cachedPhone === empty) {
                cachedPhone = P.d_2.M("")
                composerImpl.g0(cachedPhone)
            }
            val phoneText = cachedPhone as f0_2<String>
            composerImpl.t()
            composerImpl.W(-253514568)
            var cachedCode = composerImpl.M()
            if (cachedCode === empty) {
                cachedCode = P.d_2.M("")
                composerImpl.g0(cachedCode)
            }
            val codeText = cachedCode as f0_2<String>
            composerImpl.t()
            composerImpl.W(-253512741)
            var cachedAgreed = composerImpl.M()
            if (cachedAgreed === empty) {
                cachedAgreed = P.d_2.M(false)
                composerImpl.g0(cachedAgreed)
            }
            val agreed = cachedAgreed as f0_2<Boolean>
            composerImpl.t()
            composerImpl.W(-253510941)
            var cachedError = composerImpl.M()
            if (cachedError === empty) {
                cachedError = P.d_2.M(null)
                composerImpl.g0(cachedError)
            }
            val localError = cachedError as f0_2<String?>
            composerImpl.t()
            val scrollState: ScrollState = s1.r_2.s(composerImpl)
            composerImpl.W(-253507264)
            // phoneInteraction and codeInteraction go to the text fields and feed phoneFocused and
            // codeFocused. Those flags switch each row's background between inputColor and
            // focusedInputColor. The row click handlers use separate sources created further down.
            var cachedPhoneInteraction = composerImpl.M()
            if (cachedPhoneInteraction === empty) {
                cachedPhoneInteraction = MutableInteractionSource()
                composerImpl.g0(cachedPhoneInteraction)
            }
            val phoneInteraction = cachedPhoneInteraction as MutableInteractionSource
            composerImpl.t()
            composerImpl.W(-253505152)
            var cachedCodeInteraction = composerImpl.M()
            if (cachedCodeInteraction === empty) {
                cachedCodeInteraction = MutableInteractionSource()
                composerImpl.g0(cachedCodeInteraction)
            }
            val codeInteraction = cachedCodeInteraction as MutableInteractionSource
            composerImpl.t()
            val phoneFocused = s1.r_2.p(phoneInteraction, composerImpl, 6)
            val codeFocused = s1.r_2.p(codeInteraction, composerImpl, 6)
            // Valid only for exactly 11 characters that are all digits. Example: "12345678901"
            // passes, while "1234567890" (10 characters) and "1234567890a" fail. Char.isDigit also
            // accepts non-ASCII decimal digits.
            val isPhoneValid = (phoneText.value as String).length == 11 &&
                    (phoneText.value as String).all { it.isDigit() }

            // The countdown effect lambda is rebuilt when g reports uiState or i reports the view
            // model as differing. It is passed to P.d_2.f together with the current
            // cooldownSeconds.
            val countdown = getJoinState(uiState).cooldownSeconds
            composerImpl.W(-253495863)
            val countdownKeyChanged = composerImpl.g(uiState) or composerImpl.i(viewModel)
            var cachedCountdownEffect = composerImpl.M()
            if (countdownKeyChanged || cachedCountdownEffect === empty) {
                cachedCountdownEffect = CountdownEffect(viewModel, uiState, null)
                composerImpl.g0(cachedCountdownEffect)
            }
            val countdownEffect = cachedCountdownEffect as (Any?, Any?) -> Any?
            composerImpl.t()
            P.d_2.f(composerImpl, countdownEffect, countdown)
            // Same pattern for the server message: MessageEffect is paired with errorMessage and
            // rebuilt under the same condition as the countdown effect.
            val stateMessage = getJoinState(uiState).errorMessage
            composerImpl.W(-253490959)
            val messageKeyChanged = composerImpl.g(uiState) or composerImpl.i(viewModel)
            var cachedMessageEffect = composerImpl.M()
            if (messageKeyChanged || cachedMessageEffect === empty) {
                cachedMessageEffect = MessageEffect(viewModel, uiState, null)
                composerImpl.g0(cachedMessageEffect)
            }
            val messageEffect = cachedMessageEffect as (Any?, Any?) -> Any?
            composerImpl.t()
            P.d_2.f(composerImpl, messageEffect, stateMessage)
            // The local-error effect captures only the holder, so it is built once. It is paired
            // with the current localError value.
            val errorValue = localError.value as String?
            composerImpl.W(-253486112)
            var cachedErrorEffect = composerImpl.M()
            if (cachedErrorEffect === empty) {
                cachedErrorEffect = LocalErrorEffect(localError, null)
                composerImpl.g0(cachedErrorEffect)
            }
            val errorEffect = cachedErrorEffect as (Any?, Any?) -> Any?
            composerImpl.t()
            P.d_2.f(composerImpl, errorEffect, errorValue)

            // Fixed palette for this screen. inputColor and focusedInputColor alternate on the
            // input rows, accentColor and mutedColor tint the agreement icon, and buttonColor and
            // borderColor style the submit button.
            val backgroundColor = g0_2.d(4294309365L)
            val inputColor = g0_2.d(4293519849L)
            val focusedInputColor = g0_2.d(4292861919L)
            val accentColor = g0_2.d(4279279654L)
            val hintColor = g0_2.d(4286479227L)
            val mutedColor = g0_2.d(4290953922L)
            val buttonColor = g0_2.d(4281150765L)
            val borderColor = g0_2.d(4292335575L)
            val baseModifier: n_2 = b0.q_2.Companion
            // The outer node fills the screen with backgroundColor; the background slot and then
            // the scrolling column are emitted inside it.
            val screenModifier: b0.q_2 = I.n(
                androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.c(baseModifier), backgroundColor),
                g0_2.a
            )
            val topStart: Alignment = b0.b_2.b
            val screenMeasurePolicy: MeasurePolicy = w.n_2.e(topStart, false)
            val screenKeyHash = P.d_2.G(composerImpl)
            val screenLocals: t0_2 = composerImpl.z()
            val screenNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, screenModifier)
            val screenFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(screenFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), screenMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), screenLocals)
            val screenSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != screenKeyHash) {
                b.b_2.s(screenKeyHash, composerImpl, screenKeyHash, screenSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), screenNodeModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // JoinScreenSlots.background is emitted first inside the screen node, aligned to
            // topStart and before the scrolling column.
            w.c_2.a(
                androidx.compose.foundation.layout.c_2.e(boxScope.a(baseModifier, topStart)), null, false,
                JoinScreenSlots.background, composerImpl, 3072
            )

            // The content column scrolls with scrollState; the bottom message pill sits outside
            // this column.
            val scrollModifier: b0.q_2 = s1.r_2.w(
                w.c_2.f(w.c_2.g(androidx.compose.foundation.layout.c_2.c(baseModifier))), scrollState
            )
            val top: Arrangement.Vertical = Arrangement.Top
            val start: Alignment.Horizontal = b0.b_2.n
            val contentMeasurePolicy: MeasurePolicy = w.r_2.a(top, start, composerImpl, 0)
            val contentKeyHash = P.d_2.G(composerImpl)
            val contentLocals: t0_2 = composerImpl.z()
            val contentModifier: b0.q_2 = b0.a_2.d(composerImpl, scrollModifier)
            val contentFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(contentFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), contentMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), contentLocals)
            val contentSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != contentKeyHash) {
                b.b_2.s(contentKeyHash, composerImpl, contentKeyHash, contentSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), contentModifier)

            // horizontalPadding (38) is the left inset shared by the logo row, welcome text,
            // slogan and form, so these elements line up on one edge.
            val horizontalPadding = 38f
            // cornerRadius (12) rounds both input rows, is the logo row's top padding, sets the
            // gap between logo and name, and is the message pill's second padding value.
            val cornerRadius = 12f
            val logoRowModifier: b0.q_2 =
                androidx.compose.foundation.layout.b_2.n(baseModifier, horizontalPadding, cornerRadius, 0.0f, 0.0f, 12)
            val centerVertically: Alignment.Vertical = b0.b_2.l
            val rowStart: Arrangement.Horizontal = Arrangement.Start
            val logoRowMeasurePolicy: MeasurePolicy = U_2.a(rowStart, centerVertically, composerImpl, 48)
            val logoRowKeyHash = P.d_2.G(composerImpl)
            val logoRowLocals: t0_2 = composerImpl.z()
            val logoRowNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, logoRowModifier)
            val logoRowFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(logoRowFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), logoRowMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), logoRowLocals)
            val logoRowSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != logoRowKeyHash) {
                b.b_2.s(logoRowKeyHash, composerImpl, logoRowKeyHash, logoRowSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), logoRowNodeModifier)
            val logoBoxModifier: b0.q_2 = androidx.compose.foundation.layout.c_2.m(baseModifier, 52f)
            val logoBoxMeasurePolicy: MeasurePolicy = w.n_2.e(b0.b_2.f, false)
            val logoBoxKeyHash = P.d_2.G(composerImpl)
            val logoBoxLocals: t0_2 = composerImpl.z()
            val logoBoxNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, logoBoxModifier)
            val logoBoxFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(logoBoxFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), logoBoxMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), logoBoxLocals)
            val logoBoxSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != logoBoxKeyHash) {
                b.b_2.s(logoBoxKeyHash, composerImpl, logoBoxKeyHash, logoBoxSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), logoBoxNodeModifier)
            // Two drawables make the header: ic_logo_mark drawn at 37 units inside a 52-unit box,
            // and ic_logo_name at 66 by 23.
            val logoPainter: Painter = e6.a_2.X(com.selrivel.deal.R.drawable.ic_logo_mark, composerImpl)
            val logoSize = 37f
            val logoModifier: b0.q_2 =
                W2.t_2.l0(androidx.compose.foundation.layout.c_2.m(baseModifier, logoSize), 45.0f)
            val contentScale: ContentScale = x0.n_2.c
            r.a0_2.f(logoPainter, logoModifier, null, contentScale, 0.0f, null, composerImpl, 25008, 104)
            composerImpl.s()
            w.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.q(baseModifier, cornerRadius))
            val namePainter: Painter = e6.a_2.X(com.selrivel.deal.R.drawable.ic_logo_name, composerImpl)
            val nameWidth: b0.q_2 = androidx.compose.foundation.layout.c_2.q(baseModifier, 66f)
            // fieldSpacing (23) is both the name image's height and the vertical gap between form
            // rows given to Arrangement.spacedBy.
            val fieldSpacing = 23f
            r.a0_2.f(
                namePainter, androidx.compose.foundation.layout.c_2.f(nameWidth, fieldSpacing), null, contentScale,
                0.0f, null, composerImpl, 25008, 104
            )
            composerImpl.s()

            val welcomeModifier: b0.q_2 =
                androidx.compose.foundation.layout.b_2.n(baseModifier, horizontalPadding, 39f, 0.0f, 0.0f, 12)
            val welcomeSize = F_2.y(40)
            val welcomeWeight: N0.q_2 = p_2.b()
            val welcomeColor = i0.x_2.a()
            val welcomeStyle = I0.V_2(welcomeColor, welcomeSize, welcomeWeight, null, fontFamily, 0L, 0, 0L, 16777176)
            // Large welcome title, placed 39 units below the logo row.
            d2_2.b(
                "欢迎加入Deal", welcomeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, welcomeStyle, composerImpl, 54, 0, 65532
            )
            val smallSpacing = 16f
            val sloganModifier: b0.q_2 =
                androidx.compose.foundation.layout.b_2.n(baseModifier, horizontalPadding, smallSpacing, 0.0f, 0.0f, 12)
            val sloganMeasurePolicy: MeasurePolicy = w.r_2.a(top, start, composerImpl, 0)
            val sloganKeyHash = P.d_2.G(composerImpl)
            val sloganLocals: t0_2 = composerImpl.z()
            val sloganNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, sloganModifier)
            val sloganFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(sloganFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), sloganMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), sloganLocals)
            val sloganSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != sloganKeyHash) {
                b.b_2.s(sloganKeyHash, composerImpl, sloganKeyHash, sloganSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), sloganNodeModifier)
            val sloganSize = F_2.y(20)
            val sloganWeight: N0.q_2 = p_2.a()
            d2_2.b(
                "让工作像呼吸一样简单", null, 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null,
                I0.V_2(accentColor, sloganSize, sloganWeight, null, fontFamily, 0L, 0, 0L, 16777176),
                composerImpl, 6, 0, 65534
            )
            // This W call opens an empty group that t() closes at once; s() then closes the slogan
            // column.
            composerImpl.W(1658325139)
            composerImpl.t()
            composerImpl.s()

            val endPadding = 30f
            val formModifier: b0.q_2 =
                androidx.compose.foundation.layout.b_2.n(baseModifier, horizontalPadding, 102f, endPadding, 0.0f, 8)
            // Form column placed 102 below the slogan, with 38 start and 30 end padding; its rows
            // are spaced 23dp apart.
            val formMeasurePolicy: MeasurePolicy = w.r_2.a(Arrangement.spacedBy(fieldSpacing.dp), start, composerImpl, 6)
            val formKeyHash = P.d_2.G(composerImpl)
            val formLocals: t0_2 = composerImpl.z()
            val formNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, formModifier)
            val formFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(formFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), formMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), formLocals)
            val formSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != formKeyHash) {
                b.b_2.s(formKeyHash, composerImpl, formKeyHash, formSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), formNodeModifier)

            // 手机号输入行
            val phoneRowWidth: b0.q_2 = androidx.compose.foundation.layout.c_2.e(baseModifier)
            // fieldHeight (58) is the height of both input rows and of the submit button.
            val fieldHeight = 58f
            val phoneRowBackground: b0.q_2 = androidx.compose.foundation.a_2.c(
                I.n(androidx.compose.foundation.layout.c_2.f(phoneRowWidth, fieldHeight), RoundedCornerShape(cornerRadius.dp)),
                if (phoneFocused.value as Boolean) focusedInputColor else inputColor
            )
            composerImpl.W(1658357885)
            var cachedPhoneRowInteraction = composerImpl.M()
            if (cachedPhoneRowInteraction === empty) {
                cachedPhoneRowInteraction = MutableInteractionSource()
                composerImpl.g0(cachedPhoneRowInteraction)
            }
            val phoneRowInteraction = cachedPhoneRowInteraction as MutableInteractionSource
            composerImpl.t()
            composerImpl.W(1658361523)
            var cachedFocusPhone = composerImpl.M()
            if (cachedFocusPhone === empty) {
                // Tapping anywhere on the phone row runs FocusRequestAction with phoneFocus, not
                // only a tap on the text field itself.
                cachedFocusPhone = FocusRequestAction(phoneFocus, 0)
                composerImpl.g0(cachedFocusPhone)
            }
            val onPhoneRowClick = cachedFocusPhone as () -> Unit
            composerImpl.t()
            val phoneRowModifier: b0.q_2 = androidx.compose.foundation.a_2.e(
                phoneRowBackground, phoneRowInteraction, null, false, null, onPhoneRowClick, 28
            )
            val phoneRowMeasurePolicy: MeasurePolicy = U_2.a(rowStart, centerVertically, composerImpl, 48)
            val phoneRowKeyHash = P.d_2.G(composerImpl)
            val phoneRowLocals: t0_2 = composerImpl.z()
            val phoneRowNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, phoneRowModifier)
            val phoneRowFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(phoneRowFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), phoneRowMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), phoneRowLocals)
            val phoneRowSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != phoneRowKeyHash) {
                b.b_2.s(phoneRowKeyHash, composerImpl, phoneRowKeyHash, phoneRowSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), phoneRowNodeModifier)
            val innerPadding = 18f
            val prefixModifier: b0.q_2 =
                androidx.compose.foundation.layout.b_2.n(baseModifier, innerPadding, 0.0f, 0.0f, 0.0f, 14)
            val prefixSize = F_2.y(20)
            val prefixWeight: N0.q_2 = p_2.b()
            val prefixColor = i0.x_2.a()
            val prefixStyle = I0.V_2(prefixColor, prefixSize, prefixWeight, null, fontFamily, 0L, 0, 0L, 16777176)
            // The country prefix is fixed text and is not part of phoneText, so the eleven-digit
            // rule applies to the typed digits alone.
            d2_2.b(
                "+86", prefixModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, prefixStyle,
                composerImpl, 54, 0, 65532
            )
            w.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.q(baseModifier, 15f))
            val phoneValue = phoneText.value as String
            // The phone field takes the row's leftover width and is bound to phoneFocus, the same
            // requester the row click handler uses.
            val phoneFieldModifier: b0.q_2 = androidx.compose.foundation.layout.b_2.n(RowScopeInstance.a(baseModifier), 0.0f, 0.0f, innerPadding, 0.0f, 11)
                .focusRequester(phoneFocus)
            val phoneSize = F_2.y(20)
            val phoneWeight: N0.q_2 = p_2.a()
            val phoneColor = i0.x_2.a()
            val phoneStyle = I0.V_2(phoneColor, phoneSize, phoneWeight, null, fontFamily, 0L, 0, 0L, 16777176)
            val phoneKeyboard = l0_2(0, null, 4, 0, 123)
            composerImpl.W(-2073554390)
            var cachedPhoneChange = composerImpl.M()
            if (cachedPhoneChange === empty) {
                // The change handler is built once around phoneText. The code field gets its own
                // handler built around codeText.
                cachedPhoneChange = TextChangeHandler(phoneText, 11)
                composerImpl.g0(cachedPhoneChange)
            }
            val onPhoneChange = cachedPhoneChange as (Any?) -> Unit
            composerImpl.t()
            // The text field shows phoneValue, reports focus through phoneInteraction, and has its
            // decoration supplied by JoinContent(phoneText, 0).
            D.l_2.a(
                phoneValue, onPhoneChange, phoneFieldModifier, false, false, phoneStyle, phoneKeyboard, null, true, 0, 0,
                null, null, phoneInteraction, null,
                X.h.c(2025543484, JoinContent(phoneText, 0), composerImpl),
                composerImpl, 102236208, 199680, 24216
            )
            composerImpl.s()

            // 验证码输入行
            val codeRowBackground: b0.q_2 = androidx.compose.foundation.a_2.c(
                I.n(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.e(baseModifier), fieldHeight
                    ),
                    RoundedCornerShape(cornerRadius.dp)
                ),
                if (codeFocused.value as Boolean) focusedInputColor else inputColor
            )
            composerImpl.W(1658445469)
            var cachedCodeRowInteraction = composerImpl.M()
            if (cachedCodeRowInteraction === empty) {
                cachedCodeRowInteraction = MutableInteractionSource()
                composerImpl.g0(cachedCodeRowInteraction)
            }
            val codeRowInteraction = cachedCodeRowInteraction as MutableInteractionSource
            composerImpl.t()
            composerImpl.W(1658449106)
            var cachedFocusCode = composerImpl.M()
            if (cachedFocusCode === empty) {
                // The code row mirrors the phone row: clicking anywhere requests codeFocus, and
                // its background follows codeFocused.
                cachedFocusCode = FocusRequestAction(codeFocus, 1)
                composerImpl.g0(cachedFocusCode)
            }
            val onCodeRowClick = cachedFocusCode as () -> Unit
            composerImpl.t()
            val codeRowModifier: b0.q_2 = androidx.compose.foundation.a_2.e(
                codeRowBackground, codeRowInteraction, null, false, null, onCodeRowClick, 28
            )
            val codeRowMeasurePolicy: MeasurePolicy = U_2.a(rowStart, centerVertically, composerImpl, 48)
            val codeRowKeyHash = P.d_2.G(composerImpl)
            val codeRowLocals: t0_2 = composerImpl.z()
            val codeRowNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, codeRowModifier)
            val codeRowFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(codeRowFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), codeRowMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), codeRowLocals)
            val codeRowSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != codeRowKeyHash) {
                b.b_2.s(codeRowKeyHash, composerImpl, codeRowKeyHash, codeRowSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), codeRowNodeModifier)
            val codeValue = codeText.value as String
            val codeFieldModifier: b0.q_2 = androidx.compose.foundation.layout.b_2.n(RowScopeInstance.a(baseModifier), innerPadding, 0.0f, 0.0f, 0.0f, 14)
                .focusRequester(codeFocus)
            val codeSize = F_2.y(20)
            val codeWeight: N0.q_2 = p_2.a()
            val codeColor = i0.x_2.a()
            val codeStyle = I0.V_2(codeColor, codeSize, codeWeight, null, fontFamily, 0L, 0, 0L, 16777176)
            val codeKeyboard = l0_2(0, null, 8, 0, 123)
            composerImpl.W(-2073482520)
            var cachedCodeChange = composerImpl.M()
            if (cachedCodeChange === empty) {
                cachedCodeChange = TextChangeHandler(codeText, 12)
                composerImpl.g0(cachedCodeChange)
            }
            val onCodeChange = cachedCodeChange as (Any?) -> Unit
            composerImpl.t()
            // Same field setup as the phone field, but with codeText, codeInteraction, codeFocus
            // and JoinContent(codeText, 1).
            D.l_2.a(
                codeValue, onCodeChange, codeFieldModifier, false, false, codeStyle, codeKeyboard, null, true, 0, 0,
                null, null, codeInteraction, null,
                X.h.c(1586599795, JoinContent(codeText, 1), composerImpl),
                composerImpl, 102236208, 199680, 24216
            )
            // While isSending is true, a 22-unit progress indicator takes the trailing spot;
            // otherwise the send-code button is shown there.
            if (getJoinState(uiState).isSending) {
                composerImpl.W(148111924)
                k1_2.a(
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.b_2.n(baseModifier, 0.0f, 0.0f, smallSpacing, 0.0f, 11), 22f
                    ),
                    i0.x_2.a(), 2f, 0L, 0, composerImpl, 438, 24
                )
                composerImpl.t()
            } else {
                composerImpl.W(148490930)
                // The button is enabled only with a valid phone and cooldownSeconds at 0. Example:
                // an eleven-digit phone with a cooldown of 30 stays disabled until the countdown
                // reaches 0.
                val canSendCode = isPhoneValid && getJoinState(uiState).cooldownSeconds == 0 &&
                        !getJoinState(uiState).isSending
                val sendCodeModifier: b0.q_2 =
                    androidx.compose.foundation.layout.b_2.n(baseModifier, 0.0f, 0.0f, 8f, 0.0f, 11)
                composerImpl.W(-2073418543)
                // h(isPhoneValid) is part of the check because SendCodeAction captures the boolean
                // itself. Without it, the cached handler would keep the validity it saw when it
                // was first built.
                val sendCodeChanged = composerImpl.h(isPhoneValid) or composerImpl.i(coroutineScope) or
                        composerImpl.i(viewModel)
                var cachedSendCode = composerImpl.M()
                if (sendCodeChanged || cachedSendCode === empty) {
                    cachedSendCode = SendCodeAction(isPhoneValid, coroutineScope, localError, viewModel, phoneText)
                    composerImpl.g0(cachedSendCode)
                }
                val onSendCode = cachedSendCode as () -> Unit
                composerImpl.t()
                // The button label comes from SendCodeLabel over mutedColor and uiState.
                k0_2.e(
                    onSendCode, sendCodeModifier, canSendCode, null, null, null, null, null, null,
                    X.h.c(-634545321, SendCodeLabel(mutedColor, uiState), composerImpl),
                    composerImpl, 805306416, 504
                )
                composerImpl.t()
            }
            // The first s() closes the code row and the second closes the form column, so the
            // agreement row below sits directly in the scrolling column.
            composerImpl.s()
            composerImpl.s()

            // 协议勾选行
            val agreementModifier: b0.q_2 =
                androidx.compose.foundation.layout.b_2.n(baseModifier, 40f, innerPadding, endPadding, 0.0f, 8)
            composerImpl.W(711610521)
            var cachedToggle = composerImpl.M()
            if (cachedToggle === empty) {
                // The toggle handler is built once around agreed and is bound to the whole
                // agreement row, so the text is tappable as well as the icon.
                cachedToggle = StateAction(agreed, 17)
                composerImpl.g0(cachedToggle)
            }
            val onToggleAgreed = cachedToggle as () -> Unit
            composerImpl.t()
            val agreementClickable: b0.q_2 =
                androidx.compose.foundation.a_2.f(agreementModifier, false, null, onToggleAgreed, 7)
            val agreementMeasurePolicy: MeasurePolicy = U_2.a(rowStart, b0.b_2.k, composerImpl, 48)
            val agreementKeyHash = P.d_2.G(composerImpl)
            val agreementLocals: t0_2 = composerImpl.z()
            val agreementNodeModifier: b0.q_2 = b0.a_2.d(composerImpl, agreementClickable)
            val agreementFactory: z0.n_2 = z0.i_2.a()
            composerImpl.a0()
            if (composerImpl.C()) {
                composerImpl.m(agreementFactory)
            } else {
                composerImpl.j0()
            }
            P.d_2.T(composerImpl, z0.i_2.c(), agreementMeasurePolicy)
            P.d_2.T(composerImpl, z0.i_2.e(), agreementLocals)
            val agreementSetKeyHash: z0.h = z0.i_2.b()
            if (composerImpl.C() || composerImpl.M() != agreementKeyHash) {
                b.b_2.s(agreementKeyHash, composerImpl, agreementKeyHash, agreementSetKeyHash)
            }
            P.d_2.T(composerImpl, z0.i_2.d(), agreementNodeModifier)
            val checkIcon: ImageVector
            // When agreed is true the icon is CheckCircle; otherwise it is the outline icon built
            // below. The tint follows the same flag below.
            if (agreed.value as Boolean) {
                checkIcon = Icons.Filled.CheckCircle
            } else {
                // 未勾选图标只构建一次并缓存
                var uncheckedIcon = P5.I.e
                // P5.I.e is a static slot outside this method. Once it is set, no code in this
                // file clears it, so the path below runs at most once per process unless something
                // else resets the slot.
                if (uncheckedIcon == null) {
                    val iconBuilder = n0.e_2(
                        "Outlined.RadioButtonUnchecked", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val iconFill = o0_2(y_2.b)
                    val path = C_2(5)
                    path.s(12.0f, 2.0f)
                    path.k(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.v(4.48f, 10.0f, 10.0f, 10.0f)
                    path.v(10.0f, -4.48f, 10.0f, -10.0f)
                    path.u(17.52f, 2.0f, 12.0f, 2.0f)
                    path.j()
                    path.s(12.0f, 20.0f)
                    path.l(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                    path.v(3.58f, -8.0f, 8.0f, -8.0f)
                    path.v(8.0f, 3.58f, 8.0f, 8.0f)
                    path.v(-3.58f, 8.0f, -8.0f, 8.0f)
                    path.j()
                    n0.e_2.a(iconBuilder, path.q, iconFill)
                    uncheckedIcon = iconBuilder.b()
                    P5.I.e = uncheckedIcon
                }
                checkIcon = uncheckedIcon
            }
            val checkTint = if (agreed.value as Boolean) accentColor else mutedColor
            // The icon is 18 units (innerPadding reused as a size), nudged down 1 unit, and tinted
            // with the accent or muted color.
            a0_2.b(
                checkIcon, null,
                androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.b_2.n(baseModifier, 0.0f, 1f, 0.0f, 0.0f, 13), innerPadding
                ),
                checkTint, composerImpl, 432, 0
            )
            w.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.q(baseModifier, 14f))
            // The agreement sentence is built from five styled runs: connector text in hintColor,
            // and the two agreement titles in i0.x_2.a().
            val agreementText = AnnotatedString.Builder()
            val introSize = F_2.y(12)
            val introStyle = agreementText.pushStyle(
                I0.H_2(hintColor, introSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            // Each append sits in try/finally so the pushed style is always popped, keeping
            // pushStyle and pop balanced even if append throws.
            try {
                agreementText.append("请详细阅读我们的")
            } finally {
                agreementText.pop(introStyle)
            }
            val termsColor = i0.x_2.a()
            val termsSize = F_2.y(12)
            val termsStyle = agreementText.pushStyle(
                I0.H_2(termsColor, termsSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                agreementText.append("《用户协议》")
            } finally {
                agreementText.pop(termsStyle)
            }
            val andSize = F_2.y(12)
            val andStyle = agreementText.pushStyle(
                I0.H_2(hintColor, andSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                agreementText.append("和")
            } finally {
                agreementText.pop(andStyle)
            }
            val privacyColor = i0.x_2.a()
            val privacySize = F_2.y(12)
            val privacyStyle = agreementText.pushStyle(
                I0.H_2(privacyColor, privacySize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                agreementText.append("《隐私协议》")
            } finally {
                agreementText.pop(privacyStyle)
            }
            val outroSize = F_2.y(12)
            val outroStyle = agreementText.pushStyle(
                I0.H_2(hintColor, outroSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                agreementText.append("，勾选代表您已同意已条款。")
            } finally {
                agreementText.pop(outroStyle)
            }
            // The finished sentence is rendered as one annotated text node, so all five runs wrap
            // together as a single paragraph.
            d2_2.c(
                agreementText.toAnnotatedString(), null, 0L, 0L, null, null, null, 0L, null, null, F_2.y(18), 0, false, 0, 0, null,
                null, null, composerImpl, 0, 6, 261118
            )
            composerImpl.s()

            // 登录按钮
            val canSubmit = isPhoneValid && (codeText.value as String).length == 6 &&
                    !getJoinState(uiState).isVerifying && agreed.value as Boolean
            // The button is enabled only by canSubmit, computed above. It needs an eleven-digit
            // phone, a six-character code, no verification in progress and the agreement ticked.
            // Example: a valid phone, code "12345" and the box ticked still leave it disabled.
            val submitModifier: b0.q_2 = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.b_2.n(baseModifier, logoSize, 24f, logoSize, 0.0f, 8)
                ),
                fieldHeight
            )
            val submitShape: RoundedCornerShape = RoundedCornerShape(smallSpacing.dp)
            // Button colors: buttonColor with a white-family content color when enabled, and the
            // same colors at 0.4 and 0.85 alpha when disabled.
            val submitColors: ButtonColors = w_2.a(
                buttonColor, i0.x_2.b(), y_2.b(buttonColor, 0.4f), y_2.b(i0.x_2.b(), 0.85f), composerImpl, 0
            )
            val borderFill = o0_2(borderColor)
            val submitBorder = BorderStroke(0.5f.dp, borderFill)
            composerImpl.W(711664498)
            // SubmitLogin takes the text holders themselves, not their strings, which is why only
            // the scope and the view model are checked before the cached handler is reused.
            val submitChanged = composerImpl.i(coroutineScope) or composerImpl.i(viewModel)
            var cachedSubmit = composerImpl.M()
            if (submitChanged || cachedSubmit === empty) {
                cachedSubmit = SubmitLogin(coroutineScope, viewModel, phoneText, codeText)
                composerImpl.g0(cachedSubmit)
            }
            val onSubmit = cachedSubmit as () -> Unit
            composerImpl.t()
            // The button label is JoinContent(uiState, 2), so it follows the auth state rather
            // than the local holders.
            k0_2.b(
                onSubmit, submitModifier, canSubmit, submitShape, submitColors, null, submitBorder, null, null,
                X.h.c(-1532751842, JoinContent(uiState, 2), composerImpl),
                composerImpl, 806879232, 416
            )
            val bottomSpacing = 60f
            // bottomSpacing (60) ends the scrolling column and also offsets the message pill from
            // the bottom.
            w.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.f(baseModifier, bottomSpacing))
            composerImpl.s()

            // 提示消息
            var message: String? = getJoinState(uiState).errorMessage
            // The view model's errorMessage wins; localError is shown only when the auth state
            // carries no message.
            if (message == null) {
                message = localError.value as String?
            }
            composerImpl.W(448950453)
            if (message != null) {
                // The pill is aligned to the bottom of the screen node using b0.b_2.c, outside the
                // scrolling column, so it stays in place while the content scrolls.
                val toastPosition: b0.q_2 = androidx.compose.foundation.layout.b_2.n(
                    boxScope.a(baseModifier, b0.b_2.c), 0.0f, bottomSpacing, 0.0f, 0.0f, 13
                )
                val toastBackground = y_2.b(i0.x_2.a(), 0.78f)
                // CornerSize(50) is a percentage, so all four corners are half the height and the
                // background becomes a pill.
                val toastCorner = CornerSize(50)
                val toastModifier: b0.q_2 = androidx.compose.foundation.layout.b_2.k(
                    androidx.compose.foundation.a_2.b(
                        toastPosition, toastBackground, RoundedCornerShape(toastCorner, toastCorner, toastCorner, toastCorner)
                    ),
                    20f, cornerRadius
                )
                val toastSize = F_2.y(14)
                val toastWeight: N0.q_2 = p_2.a()
                val toastColor = i0.x_2.b()
                d2_2.b(
                    message, toastModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    I0.V_2(toastColor, toastSize, toastWeight, null, fontFamily, 0L, 0, 0L, 16777176),
                    composerImpl, 0, 0, 65532
                )
            }
            // t() closes the message group and s() closes the screen node opened at the start.
            composerImpl.t()
            composerImpl.s()
        }
        // The restart entry keeps only changed, with tag 12, because this screen takes no other
        // arguments.
        composerImpl.v()?.d = JoinScreenRestart(changed, 12)
    }

    /**
     * The state is assumed to always hold an AuthState; any other value fails the cast.
     */
    fun getJoinState(state: f0_2<*>): AuthState {
        // JoinScreen calls this repeatedly to read cooldownSeconds, errorMessage, isSending and
        // isVerifying from the same holder.
        return state.value as AuthState
    }

    /**
     * Suspends until an event arrives in which every change passes the checks below, then returns
     * that event's first change. The loop has no exit of its own, so it ends only by that return
     * or by the coroutine ending.
     */
    suspend fun awaitFirstDown(pointerScope: t0.C_2): Any? {
        while (true) {
            val event = pointerScope.a(PointerEventPass.Main) as t0.g_2
            // Only events whose b field shares a bit with 0x42 are inspected; every other event is
            // passed over and the next one is awaited.
            if ((event.b and 0x42) != 0) {
                val changes = event.a as List<*>
                var allDown = true
                for (index in 0 until changes.size) {
                    val change = changes[index] as t0.s_2
                    // A change fails when b() is true, when h is true, or when d is false. One
                    // failing change rejects the whole event, and the loop waits again.
                    if (change.b() || change.h || !change.d) {
                        allDown = false
                        break
                    }
                }
                if (allDown) {
                    // The first entry is returned even when the event held several changes that
                    // all passed.
                    return changes[0]
                }
            }
        }
    }

    /**
     * An empty call returns Collections.emptyList(). Any other call wraps the elements in an
     * s4.b_2 spanning indices 0 to elements.size.
     */
    fun asIntList(vararg elements: Int): List<Int> {
        if (elements.isEmpty()) {
            return Collections.emptyList()
        }
        return s4.b_2(0, elements.size, elements)
    }

    /**
     * Returns the indices to keep: first the pinned indices that fall outside the interval range,
     * in pinned order, then every index of the range in ascending order. The range runs from the
     * smallest a to the largest b_3 across the intervals, with the upper end capped at
     * itemProvider.b() - 1.
     */
    fun findMatchingIndices(
        itemProvider: D_2,
        pinnedItems: N_2,
        beyondBoundsInfo: t.b_2
    ): List<Int> {
        // Returns at once with an empty list when intervals.m() is false and no items are pinned,
        // so neither loop below runs.
        if (!beyondBoundsInfo.a.m() && pinnedItems.q.isEmpty()) {
            return emptyList()
        }
        val results = ArrayList<Int>()
        val intervals: R.d_2 = beyondBoundsInfo.a
        val range: IntProgression
        if (intervals.m()) {
            // Throws when intervals.l() is true, before index 0 of q is read.
            if (intervals.l()) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            val starts = intervals.q
            // Seeds the minimum with the first entry and then scans the first s entries, including
            // index 0 again. Example: intervals (3, 5) and (1, 4) give a minIndex of 1.
            var minIndex = (starts[0] as z.n_2).a
            val startCount = intervals.s
            if (startCount > 0) {
                var position = 0
                do {
                    val start = (starts[position] as z.n_2).a
                    if (start < minIndex) {
                        minIndex = start
                    }
                } while (++position < startCount)
            }
            // A negative minimum is rejected with IllegalArgumentException, so the range never
            // starts below 0.
            if (minIndex < 0) {
                throw IllegalArgumentException("negative minIndex")
            }
            if (intervals.l()) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            val ends = intervals.q
            var maxIndex = (ends[0] as z.n_2).b_3
            val endCount = intervals.s
            if (endCount > 0) {
                var position = 0
                do {
                    val end = (ends[position] as z.n_2).b_3
                    if (end > maxIndex) {
                        maxIndex = end
                    }
                } while (++position < endCount)
            }
            // Caps the upper end. Continuing the example with b() = 4: maxIndex 5 becomes 3,
            // giving the range 1..3. With b() = 0 the cap is -1, the range is empty, and the final
            // loop adds nothing.
            val lastIndex = Math.min(maxIndex, itemProvider.b() - 1)
            range = IntRange(minIndex, lastIndex)
        } else {
            // With no intervals the range is IntRange.EMPTY (1..0), so the check below counts
            // every in-bounds pinned index as outside.
            range = IntRange.EMPTY
        }
        val pinnedCount = pinnedItems.q.size
        for (position in 0 until pinnedCount) {
            val pinned = pinnedItems.get(position) as M_2
            val key = pinned.a
            // D0_2.r resolves the pinned key to an index; the bounds check below then drops any
            // index that is negative or at least b().
            val index = D0_2.r(pinned.c.j(), key, itemProvider)
            val first = range.first
            // A pinned index is kept only when it lies outside the range and within 0 until b().
            // Example with range 1..3 and b() = 10: index 7 is kept, index 2 is skipped because
            // the range adds it anyway, and -1 is skipped.
            if ((index > range.last || first > index) && index >= 0 && index < itemProvider.b()) {
                results.add(index)
            }
        }
        var index = range.first
        val last = range.last
        // Appends first through last inclusive and returns as soon as last is added; an empty
        // range skips straight to the final return.
        if (index <= last) {
            while (true) {
                results.add(index)
                if (index == last) {
                    return results
                }
                index++
            }
        }
        return results
    }

    /**
     * Example: name "count" with value -1 throws with the message "count (-1) must be >= 0". A
     * value of 0 passes.
     */
    fun requireNonNegative(name: String, value: Long) {
        if (value < 0) {
            throw IllegalArgumentException("$name ($value) must be >= 0")
        }
    }

    /**
     * value.toInt() keeps only the low 32 bits, so the round trip equals value only when it fits
     * in an Int. Example: 2147483648 truncates to -2147483648, so the comparison handed to u.i is
     * false. The truncated int is returned after that call.
     */
    fun toIntChecked(value: Long): Int {
        val someInt = value.toInt()
        u.i(
            someInt.toLong() == value,
            "Out of range: %s",
            value
        )
        return someInt
    }

    /**
     * The tag gets the prefix "TRuntime.", and level 3 is Log.DEBUG. The message is formatted with
     * its single argument only when that level is loggable, so the formatting work is skipped
     * otherwise.
     */
    fun logDebug(tag: String, message: String, arg: Any?) {
        val string = "TRuntime.$tag"
        if (Log.isLoggable(string, 3)) {
            Log.d(string, java.lang.String.format(message, arg))
        }
    }

    /**
     * Same "TRuntime." prefix, checked at level 6, which is Log.ERROR. The exception is passed to
     * Log.e so its stack trace is logged.
     */
    fun logError(tag: String, message: String, error: Exception) {
        val string = "TRuntime.$tag"
        if (Log.isLoggable(string, 6)) {
            Log.e(string, message, error)
        }
    }

    /**
     * Reads the first four bytes as a big-endian Int and ignores any bytes after them. The sign
     * bits of byte 0 are shifted out by shl 24, and bytes 1 to 3 are masked with 255 before
     * shifting. Example: 01 02 03 04 gives 16909060, and FF FF FF FE gives -2.
     */
    fun bytesToInt(bytes: ByteArray): Int {
        if (bytes.size >= 4) {

            return bytes.get(0).toInt() shl 24 or (bytes.get(1).toInt() and 255 shl 16) or
                    (bytes.get(2).toInt() and 255 shl 8) or (bytes.get(3).toInt() and 255)

        } else {
            // Arrays shorter than four bytes throw IllegalArgumentException, whose message is
            // built from the actual size and 4.
            throw java.lang.IllegalArgumentException(
                W2.v_2.l0(
                    "array too small: %s < %s",
                    bytes.size,
                    4
                )
            )
        }
    }

    /**
     * On API 31 and above the value comes from z1.e_2.b; on older versions the distance is always
     * reported as 0.
     */
    fun getEdgeEffectDistance(self: EdgeEffect): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            z1.e_2.b(self)
        } else {
            0.0f
        }
    }

    /**
     * Prefers the real parent. When there is none, it falls back to a tag stored under a fixed id,
     * and uses it only when that tag is a ViewParent; otherwise it returns null.
     */
    fun findViewParent(self: View): ViewParent? {
        val parent: ViewParent? = self.getParent()
        if (parent != null) {
            return parent
        }
        val tag = self.getTag(2131231177)
        return if (tag is ViewParent) tag else null
    }

    /**
     * Splits the Long p into two 32-bit halves: Vertical takes the low half and any other
     * orientation takes the high half. Example: p = (5 shl 32) or 7 gives 7 for Vertical and 5 for
     * Horizontal.
     */
    fun getMainAxisOffset(item: LazyGridItemInfo, orientation: Orientation): Int {
        return (if (orientation == Orientation.Vertical) (item as y.t_2).p and 4294967295L else ((item as y.t_2).p shr 32)).toInt()
    }

    /**
     * On API 31 and above the result of z1.e_2.c is returned. Below that, z1.d_2.a is called for
     * its effect and f1 is returned unchanged.
     */
    fun onEdgeEffectPull(self: EdgeEffect, f1: Float, f2: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) {
            z1.e_2.c(self, f1, f2)
        } else {
            z1.d_2.a(self, f1, f2)
            f1
        }
    }

    /**
     * Saturates instead of wrapping. Example: 3000000000 gives Int.MAX_VALUE and -3000000000 gives
     * Int.MIN_VALUE, while values in range convert unchanged.
     */
    fun clampToInt(value: Long): Int {
        return if (value > kotlin.Int.MAX_VALUE) kotlin.Int.MAX_VALUE else if (value < -2147483648L) Int.MIN_VALUE else value.toInt()
    }

    /**
     * Runs block at once in the calling thread, with receiver as its receiver and coroutine as its
     * continuation. The outcome then goes to coroutine.T, and the returned state decides whether
     * the caller sees a suspension, an exception or a value.
     */
    fun runUndispatchedWithContinuation(
        coroutine: w6.r_2,
        receiver: w6.r_2,
        block: suspend Any?.() -> Any?
    ): Any? {
        var item: Any?
        try {
            item = (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
        } catch (e: Throwable) {
            // A thrown exception is not propagated here. It is wrapped in r6.n_2 so it goes
            // through coroutine.T like a normal result.
            item = r6.n_2(e, false)
        }
        // When block suspends, COROUTINE_SUSPENDED is returned before coroutine.T is ever called.
        if (item === T5.a_2.COROUTINE_SUSPENDED) return T5.a_2.COROUTINE_SUSPENDED
        val state = coroutine.T(item)
        // A T result equal to r6.v_2.e is also reported to the caller as a suspension.
        if (state === r6.v_2.e) return T5.a_2.COROUTINE_SUSPENDED
        // A completed state of type r6.n_2 has its stored exception a rethrown here. Any other
        // state is passed through r6.v_2.v and returned.
        if (state is r6.n_2) {
            throw state.a
        }
        return r6.v_2.v(state)
    }

    fun toIntArray(collection: Collection<*>): IntArray {
        // Lists of type s4.b_2, such as those asIntList returns, are copied straight from their
        // backing array q between r and s, with no per-element boxing.
        if (collection is s4.b_2) {
            val start = collection.r
            val end = collection.s
            return Arrays.copyOfRange(collection.q, start, end)
        }
        // Any other collection is copied into an array first, and each element is converted with
        // Number.toInt. A non-Number element throws ClassCastException, and a Long beyond Int
        // range is truncated to its low 32 bits.
        val array = collection.toTypedArray()
        val length = array.size
        val result = IntArray(length)
        for (index in 0 until length) {
            result[index] = (array[index] as Number).toInt()
        }
        return result
    }

}
