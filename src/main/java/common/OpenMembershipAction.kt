/*
 * A no-argument action that, each time it runs, sends the held navigation controller to the
 * Membership route.
 */
package common

import androidx.navigation.NavController
import com.selrivel.deal.ui.nav.DealRoute

/** AI 对话的"升级会员"：打开会员页。 */
class OpenMembershipAction(val kind: Int, val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate(DealRoute.Membership)
    }
}
