/*
 * Coroutine body that reads the AuthState held in startRouteState and navigates the controller
 * once to the route for its phase. invoke makes a fresh copy through create and runs it at once,
 * then returns Unit. The body always returns Unit or throws, so it never suspends.
 */
package app.deal.nav

import P.f0_2
import P5.I
import auth.AuthState
import com.selrivel.deal.ui.nav.DealRoute
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

/**
 * Navigates to the start route that matches the current startup phase.
 */
class StartRouteCoroutine(
    @JvmField val navController: NavHostController,
    @JvmField val startRouteState: f0_2<*>,
    d_: S5.d_2?,
) : U5.i_2(2, d_), (Any?, Any?) -> Any? {

    /**
     * The scope argument is ignored; the copy keeps the same controller and state holder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(o1: Any?, d_: S5.d_2): S5.d_2 {
        val state = this.startRouteState
        return StartRouteCoroutine(navController, state, d_)
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        val coroutine = create(o1 as CoroutineScope, o2 as S5.d_2) as StartRouteCoroutine
        val unit = Unit
        coroutine.invokeSuspend(Result.success(unit))
        return unit
    }

    public override fun invokeSuspend(o1: Result<Any?>): Any? {
        I.c0(o1)
        // Ordinals 0 and 1 map to Launch, 2 to Login, 3 to Onboarding and 4 to Main, and any other
        // ordinal throws NoWhenBranchMatchedException. For example, a phase with ordinal 3 selects
        // Onboarding. A value that is not an AuthState fails the cast.
        val ordinal = (startRouteState.value as AuthState).phase.ordinal
        val route: DealRoute
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        throw NoWhenBranchMatchedException()
                    }
                    route = DealRoute.Main
                } else {
                    route = DealRoute.Onboarding
                }
            } else {
                route = DealRoute.Login
            }
        } else {
            route = DealRoute.Launch
        }
        val controller: NavController = this.navController
        val options = NavigateAction(controller, 0)
        val backStack: NavController = controller
        backStack.navigate(route, I.Q(options))
        return Unit
    }
}
