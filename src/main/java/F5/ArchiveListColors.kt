package F5

/** Colours of the archive list under the name its folder header reads: c the header's muted text colour. */
@Suppress("ClassName")
object p_2 {
    @JvmField
    val c: Long = app.files.ArchiveUi.colorMutedText.value.toLong()
}
