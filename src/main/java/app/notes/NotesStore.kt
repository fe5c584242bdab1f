package app.notes

/** The notes store under the name this package's files import; the class is notes.NotesStore. */
typealias NotesStore = notes.NotesStore
