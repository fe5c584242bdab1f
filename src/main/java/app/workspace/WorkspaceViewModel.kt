package app.workspace

/** The archive AI chat's view model under the name its send button (VoiceNoteActions kind 2) uses: [app.chat.ui.ChatViewModel]. */
typealias WorkspaceViewModel = app.chat.ui.ChatViewModel
