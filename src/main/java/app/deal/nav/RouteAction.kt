/*
 * Back and report actions bound to one NavHostController, chosen by kind.
 */
package app.deal.nav

import P5.I
import com.selrivel.deal.ui.nav.DealRoute
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

/**
 * Pops the back stack for every kind except 5, which opens the generated report.
 */
class RouteAction(@JvmField val navController: NavHostController, @JvmField val kind: Int) : () -> Unit {
    override fun invoke(): Unit {
        when (kind) {
            5 -> {
                val report = DealRoute.GeneratedReport
                // Fresh options are built on each call by passing Y2.j_2(20) through I.Q, and
                // navigate uses them to open GeneratedReport.
                val optionsBuilder = Y2.j_2(20)
                val controller: NavController = this.navController
                val options: NavOptions = I.Q(optionsBuilder)
                controller.navigate(report, options)
            }

            else -> {
                navController.popBackStack()
            }
        }
        return Unit
    }
}
