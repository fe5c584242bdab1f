package F5

/** Colours of the archive list: [mutedText] is the folder header's muted text colour. */
object ArchiveListColors {
    /**
     * Holds the colour's packed bits, read once when this object is first used.
     */
    @JvmField
    val mutedText: Long = app.files.ArchiveUi.colorMutedText.value.toLong()
}
