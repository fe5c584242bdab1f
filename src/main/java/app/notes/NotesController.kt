package app.notes

/** The notes list's view model under the name the folder lists' voice-note rows give it: [app.voice.NotesViewModel]. */
typealias NotesController = app.voice.NotesViewModel
