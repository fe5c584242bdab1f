package app.audio

/** Where the recorder stands: nothing recorded, capturing a segment, or between segments. */
enum class RecorderState { Idle, Recording, Paused }
