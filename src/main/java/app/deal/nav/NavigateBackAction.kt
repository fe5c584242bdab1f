package app.deal.nav

import O5.G_2
import P5.I
import V2.L_2
import V2.P_2
import V2.q_2
import V2.a
import V2.b
import com.selrivel.deal.ui.nav.DealRoute

/**
 * Pops the back stack for every kind except 5, which opens the generated report.
 */
class NavigateBackAction(@JvmField val navController: L_2, @JvmField val kind: Int) : c6.a_2<G_2> {
    override fun invoke(): G_2 {
        // Only kind 5 pushes a route; every other kind pops one entry from the back stack.
        when (kind) {
            5 -> {
                val report = DealRoute.GeneratedReport
                // Builder kind 20 sets the options used for the report navigation.
                val optionsBuilder = Y2.j_2(20)
                val controller: q_2 = this.navController
                val options: P_2 = I.Q(optionsBuilder)
                controller.b.l(report, options)
            }

            else -> {
                navController.a()
            }
        }
        return G_2.a
    }
}
