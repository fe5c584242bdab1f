/*
 * Renders the content for one navigation destination, picked by caseIndex; arg is the
 * NavHostController in cases 0 to 9 and a TextStyle in the last case. Most cases keep their
 * callbacks in the Composer's remembered slots inside replace groups and rebuild them only when
 * changedInstance reports a new controller. The callbacks are then passed to that destination's
 * screen. Case 7 reads its ArchiveFolder route from the back stack entry in p2, and case 8 gets an
 * ArchiveViewModel through Hilt and collects its folder list.
 */
package app.deal.nav

import actions.FolderRouteAction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

import androidx.hilt.navigation.compose.createHiltViewModelFactory

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.getCurrent
import androidx.lifecycle.viewmodel.compose.viewModel

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute

import archive.ArchiveFolderScreen
import archive.SettingsScreen

import com.selrivel.deal.ui.nav.DealRoute.ArchiveFolder

import common.OpenMembershipAction

import home.ArchiveSearchRouteScreen
import home.HomeShell
import home.MembershipRouteScreen

import app.archive.ui.ArchiveViewModel

import picker.RecordingScreen

import ui.StyledText

/**
 * NavHost 各目的地的内容，按 [caseIndex] 选择；最后一个分支渲染 "[x] " 勾选标记文字。
 * 回调通过 remember 缓存，navController 变化时重建。
 */
@Suppress("UNCHECKED_CAST")
class RouteContent(val caseIndex: Int, val arg: Any) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Parameters are used per case: p3 is cast to Composer everywhere, p2 is a NavBackStackEntry
     * in case 7 and a Modifier in the last case, and p1 and p4 are read only by the last case; a
     * wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (caseIndex) {
            0 -> {
                val composer = p3 as Composer
                // Each replace group wraps one rememberedValue and updateRememberedValue pair, so
                // the slot read here is the slot written on the previous pass; groups must open
                // and close in the same order every time or a cached callback is read from the
                // wrong slot.
                composer.startReplaceGroup(-49024836)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                // Composer.Empty marks the first pass, and changedInstance is true when a
                // different NavHostController object arrives, so the cached RouteAction is reused
                // until the controller itself is replaced, keeping the lambda handed to
                // SettingsScreen stable.
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 0)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                SettingsScreen(action as () -> Unit, null, composer, 0)
                return Unit
            }
            1 -> {
                val navController = arg as NavHostController
                val composer = p3 as Composer
                // HomeShell takes the controller directly, so this case caches nothing.
                HomeShell(navController, composer, 0)
                return Unit
            }
            2 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(-49104580)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 1)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                // A second group gives the String callback its own slot; it is keyed on the same
                // controller but stored apart from the RouteAction above.
                composer.startReplaceGroup(-49102411)
                val argChanged = composer.changedInstance(navController)
                var argAction = composer.rememberedValue()
                if (argChanged || argAction === Composer.Empty) {
                    argAction = NavHostBuilder(navController, 1)
                    composer.updateRememberedValue(argAction)
                }
                composer.endReplaceGroup()
                RecordingScreen(action as () -> Unit, argAction as (String) -> Unit, composer, 0)
                return Unit
            }
            3 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(-49094180)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 2)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                // Each case passes its own index to RouteAction, here 2, so the cached callback
                // differs per destination.
                NoteDetailRouteScreen(action as () -> Unit, composer, 0)
                return Unit
            }
            4 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(-49089860)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 3)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-49087594)
                var staticAction = composer.rememberedValue()
                // No key is checked here, so OpenMembershipAction(9) is created once and kept for as long
                // as this group stays in the composition.
                if (staticAction === Composer.Empty) {
                    staticAction = OpenMembershipAction(9, arg as NavHostController)
                    composer.updateRememberedValue(staticAction)
                }
                composer.endReplaceGroup()
                AIChatRouteScreen(action as () -> Unit, staticAction as () -> Unit, null, composer, 48)
                return Unit
            }
            5 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(-49080484)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 4)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-49078272)
                // The second RouteAction, with index 5, sits in its own group, so both callbacks
                // are cached side by side and both are rebuilt when the controller changes.
                val secondChanged = composer.changedInstance(navController)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === Composer.Empty) {
                    secondAction = RouteAction(navController, 5)
                    composer.updateRememberedValue(secondAction)
                }
                composer.endReplaceGroup()
                SourceSelectionRouteScreen(action as () -> Unit, secondAction as () -> Unit, null, composer, 0)
                return Unit
            }
            6 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(-49065860)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 6)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                GeneratedReportRouteScreen(action as () -> Unit, null, composer, 0)
                return Unit
            }
            7 -> {
                val backStackEntry = p2 as NavBackStackEntry
                // Decodes the typed ArchiveFolder route from the entry's arguments; the result
                // also keys the folder callback below.
                val archiveFolder = backStackEntry.toRoute<ArchiveFolder>()
                val composer = p3 as Composer
                composer.startReplaceGroup(-49057764)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 7)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-49055618)
                // 两个检查都要执行，不能短路
                val cond = composer.changedInstance(navController) or composer.changed(archiveFolder)
                // Composer.changed stores each compared value in the next slot, so skipping the
                // second call would leave the folder unrecorded and shift every slot read after
                // it.
                var folderAction = composer.rememberedValue()
                if (cond || folderAction === Composer.Empty) {
                    // Keyed on both controller and folder: when either differs from what was
                    // stored, a new FolderRouteAction with index 6 is bound to the current
                    // ArchiveFolder, so the callback never keeps an earlier folder.
                    folderAction = FolderRouteAction(navController, 6, archiveFolder)
                    composer.updateRememberedValue(folderAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-49051484)
                val argChanged = composer.changedInstance(navController)
                var argAction = composer.rememberedValue()
                if (argChanged || argAction === Composer.Empty) {
                    argAction = NavHostBuilder(navController, 2)
                    composer.updateRememberedValue(argAction)
                }
                composer.endReplaceGroup()
                ArchiveFolderScreen(
                    action as () -> Unit,
                    folderAction as (String) -> Unit,
                    argAction as (String) -> Unit,
                    null,
                    composer,
                    0
                )
                return Unit
            }
            8 -> {
                val composer = p3 as Composer
                // hiltViewModel() 展开：取 owner、工厂和 CreationExtras
                composer.startReplaceableGroup(1890788296)
                // Fails at once when no ViewModelStoreOwner is in scope, since the view model
                // below has nowhere to be stored.
                val owner = LocalViewModelStoreOwner.getCurrent(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createHiltViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners with a default factory supply their own creation extras; any other owner
                // falls back to CreationExtras.Empty.
                val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                // The instance is held in the owner's ViewModelStore, so recompositions with the
                // same owner get the same ArchiveViewModel.
                val listViewModel = viewModel(ArchiveViewModel::class.java, owner, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // collectAsState subscribes to folders and recomposes this content on each new
                // value; the cast to List<*> throws if the value is not a list.
                val list = collectAsState((listViewModel as ArchiveViewModel).folders, composer).value as List<*>
                composer.startReplaceGroup(-49039364)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 8)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-49037156)
                val argChanged = composer.changedInstance(navController)
                var argAction = composer.rememberedValue()
                if (argChanged || argAction === Composer.Empty) {
                    argAction = NavHostBuilder(navController, 3)
                    composer.updateRememberedValue(argAction)
                }
                composer.endReplaceGroup()
                ArchiveSearchRouteScreen(list, action as () -> Unit, argAction as (String) -> Unit, composer, 0)
                return Unit
            }
            9 -> {
                val composer = p3 as Composer
                composer.startReplaceGroup(-49028708)
                val navController = arg as NavHostController
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === Composer.Empty) {
                    action = RouteAction(navController, 9)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                MembershipRouteScreen(action as () -> Unit, null, composer, 0)
                return Unit
            }
            else -> {
                // The last case draws a check-mark label: p1 is the checked flag, p2 the modifier,
                // and p4 carries change flags from the caller.
                val checked = p1 as Boolean
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                // When the caller left bits 2 and 4 both clear, checked's change state is unknown,
                // so the composer is asked: 4 if checked differs from last time, 2 if not; with
                // changedFlags 0 and checked unchanged, dirty becomes 2.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(checked)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Same rule for the modifier in bits 16 and 32: 32 if changed, 16 if not, so a
                // dirty of 2 grows to 18.
                if ((changedFlags and 48) == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 32 else 16
                }
                // Skipping needs dirty masked by 147 to equal 146, that is bit 128 from
                // changedFlags plus both unchanged markers 2 and 16: changedFlags 128 with nothing
                // changed gives 146 and skips, while a changed checked gives 148, masked to 144,
                // and redraws.
                if ((dirty and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Produces "[x] " when checked and "[ ] " otherwise, each ending in a space.
                    val text = "[${if (checked) "x" else " "}] "
                    val mono = FontFamily.Monospace
                    // Only the font family is overridden; every other attribute of the TextStyle
                    // in arg is kept, and monospace gives both marks the same width.
                    val primary = (arg as TextStyle).copy(fontFamily = mono)
                    // The flags passed on are dirty and 112, keeping bits 16, 32 and 64, where the
                    // modifier's state was recorded; for a dirty of 146 that is 16.
                    StyledText(
                        text,
                        modifier,
                        primary,
                        composer,
                        dirty and 112,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
