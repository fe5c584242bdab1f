package app.audio

/** The player listener under the name the note screen's play action gives it; the class is PlayerListener. */
typealias StartOffsetListener = PlayerListener
