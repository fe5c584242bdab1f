package app.deal.state

/** The session state the start route is chosen from. */
typealias StartupState = auth.AuthState
