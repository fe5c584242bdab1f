package app.deal.nav

/**
 * The contents of the three routes that need no controller (Launch, Login, Onboarding); the start
 * route effect chooses among them and Main.
 */
object RouteContents {
    /**
     * All three pass false as the last argument; only the number and the route differ.
     */
    @JvmField
    val launch = X.b_2(1532786350, NavComposableBuilder.LAUNCH, false)

    @JvmField
    val login = X.b_2(-1190863339, NavComposableBuilder.LOGIN, false)

    @JvmField
    val onboarding = X.b_2(-1314542518, NavComposableBuilder.ONBOARDING, false)
}
