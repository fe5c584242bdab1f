package app.deal.nav

import com.selrivel.deal.ui.nav.DealRoute

// The navigation graph's other names for its own classes.

/** A destination's content, by route kind. */
typealias RouteContent = RouteComposable

/** A screen's back (or, kind 5, open-the-report) callback. */
typealias RouteAction = NavigateBackAction

/** A screen's callback that navigates with an id (NavHostBuilder kinds 1-3). */
typealias RouteArgAction = NavHostBuilder

/** The start-route navigation options (NavigateAction kind 0). */
typealias RouteNavOptions = NavigateAction

typealias Route = DealRoute
