package app.work

/** The login screen's view model under the name its login button (VoiceNoteActions kind 4) uses: [app.login.LoginViewModel]. */
typealias WorkModel = app.login.LoginViewModel
