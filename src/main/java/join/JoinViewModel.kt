package join

/** The login screen's view model under the name ComposeScreenHelpers.JoinScreen gives it. */
typealias JoinViewModel = app.login.LoginViewModel
