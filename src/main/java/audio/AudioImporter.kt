package audio

/** The holder of the context the audio importer copies files with, under the names the graph and NotesViewModel use. */
typealias AudioImporter = app.audio.AudioContextHolder

typealias AudioSource = app.audio.AudioContextHolder
