/*
 * One callable that does one of three navigation steps chosen by caseIndex: it either sets up a
 * NavOptionsBuilder so the whole graph is cleared, or opens a note or an archive folder from a
 * string id.
 */
package app.deal.nav

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

import com.selrivel.deal.ui.nav.DealRoute.ArchiveFolder
import com.selrivel.deal.ui.nav.DealRoute.NoteDetail

/**
 * 基于 [navController] 的导航回调，按 [caseIndex] 选择动作。
 */
class NavigateAction(val navController: NavController, val caseIndex: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // p1 is cast differently in each case, so a wrong argument type throws ClassCastException;
        // case 1 opens NoteDetail, any other nonzero index opens ArchiveFolder, and every path
        // returns Unit.
        when (caseIndex) {
            0 -> {
                val q_ = p1 as NavOptionsBuilder
                // 弹出整个导航图，再以 singleTop 方式进入
                q_.popUpTo(navController.graph.id) {
                    inclusive = true
                }
                q_.launchSingleTop = true
                return Unit
            }

            1 -> {
                val noteId = p1 as String
                val noteDetail = NoteDetail(noteId)
                navController.navigate(noteDetail)
            }

            else -> {
                val folderId = p1 as String
                val archiveFolder = ArchiveFolder(folderId)
                navController.navigate(archiveFolder)
            }
        }
        return Unit
    }
}
