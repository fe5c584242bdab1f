package app.screens

/** The activity's third content slot: the launch screen on its own (what shows before the session is known). */
object ScreenContent {
    @JvmStatic
    fun Content(changed: Int, composer: P.m_2) = LaunchScreen.Content(changed, composer)
}
