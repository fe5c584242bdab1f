/*
 * Builds the navigation graph and the note and folder callbacks around one NavHostController. Kind
 * 0 receives a NavGraphBuilder and passes it to u.q once per route class, together with that
 * route's content. The other kinds receive an id string and move the controller to a note or
 * folder route.
 */
package app.deal.nav

import W2.u
import com.selrivel.deal.ui.nav.DealRoute
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

class NavHostBuilder(@JvmField val navController: NavHostController, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?): Unit {
        when (kind) {
            0 -> {
                // registers every destination of the nav host
                val builder = o as NavGraphBuilder
                // Launch, login and onboarding reuse the shared objects in RouteContents, which
                // carry no controller. Every later route gets a new RouteContent built from a kind
                // and this controller, wrapped in X.b_2 with true.
                val launch: X.b_2 = RouteContents.launch
                u.q(builder, DealRoute.Launch::class, launch)
                val login: X.b_2 = RouteContents.login
                u.q(builder, DealRoute.Login::class, login)
                val onboarding: X.b_2 = RouteContents.onboarding
                u.q(builder, DealRoute.Onboarding::class, onboarding)
                val controller = this.navController
                // Kinds 1 to 9 follow the order from Main to Membership, and Settings is given
                // kind 0, so the RouteContent kinds used here run 0 to 9 with no gap.
                val mainContent = RouteContent(1, controller)
                val main = X.b_2(-1045199162, mainContent, true)
                u.q(builder, DealRoute.Main::class, main)
                val recordContent = RouteContent(2, controller)
                val record = X.b_2(1439864549, recordContent, true)
                u.q(builder, DealRoute.Record::class, record)
                val noteDetailContent = RouteContent(3, controller)
                val noteDetail = X.b_2(-370039036, noteDetailContent, true)
                u.q(builder, DealRoute.NoteDetail::class, noteDetail)
                val aiChatContent = RouteContent(4, controller)
                val aiChat = X.b_2(2115024675, aiChatContent, true)
                u.q(builder, DealRoute.AIChat::class, aiChat)
                val sourceSelectionContent = RouteContent(5, controller)
                val sourceSelection = X.b_2(305121090, sourceSelectionContent, true)
                u.q(builder, DealRoute.SourceSelection::class, sourceSelection)
                val generatedReportContent = RouteContent(6, controller)
                val generatedReport = X.b_2(-1504782495, generatedReportContent, true)
                u.q(builder, DealRoute.GeneratedReport::class, generatedReport)
                val archiveFolderContent = RouteContent(7, controller)
                val archiveFolder = X.b_2(980281216, archiveFolderContent, true)
                u.q(builder, DealRoute.ArchiveFolder::class, archiveFolder)
                val archiveSearchContent = RouteContent(8, controller)
                val archiveSearch = X.b_2(693831154, archiveSearchContent, true)
                u.q(builder, DealRoute.ArchiveSearch::class, archiveSearch)
                val membershipContent = RouteContent(9, controller)
                val membership = X.b_2(-1116072431, membershipContent, true)
                u.q(builder, DealRoute.Membership::class, membership)
                val settingsContent = RouteContent(0, controller)
                val settings = X.b_2(1368991280, settingsContent, true)
                u.q(builder, DealRoute.Settings::class, settings)
                return Unit
            }

            1 -> {
                // The argument must be the note id as a String; any other type throws
                // ClassCastException at this cast.
                val noteId = o as String
                val controller: NavController = this.navController
                // The pop runs before s1.r_2.r is called, so the entry that raised this callback
                // is already off the stack.
                controller.popBackStack()
                s1.r_2.r(controller, DealRoute.NoteDetail(noteId))
                return Unit
            }

            2 -> {
                // Unlike kind 1, nothing is popped, so the current entry stays on the stack when
                // s1.r_2.r receives the NoteDetail route.
                val noteId = o as String
                val detail = DealRoute.NoteDetail(noteId)
                s1.r_2.r(this.navController, detail)
                return Unit
            }

            else -> {
                // Every kind other than 0, 1 or 2 lands here. As in kind 1, the top entry is
                // popped first, then the ArchiveFolder route for the given id goes to s1.r_2.r.
                val folderId = o as String
                val controller: NavController = this.navController
                controller.popBackStack()
                s1.r_2.r(controller, DealRoute.ArchiveFolder(folderId))
                return Unit
            }
        }
    }
}
