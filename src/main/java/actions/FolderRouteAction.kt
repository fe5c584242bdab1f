package actions

import androidx.navigation.NavController
import com.selrivel.deal.ui.nav.DealRoute

/**
 * 文件夹页的"进入该文件夹 AI 对话"：打开限定于该文件夹的 AI 对话。
 * The screen passes the folder's id; [route] is the folder page it is called from.
 */
class FolderRouteAction(val navController: NavController, val kind: Int, val route: DealRoute.ArchiveFolder) : (String) -> Unit {
    override fun invoke(folderId: String) {
        // Pushes the chat onto the back stack, so Back returns to the folder page it was called
        // from.
        navController.navigate(DealRoute.AIChat(folderId))
    }
}
