package app.archive.ui

/**
 * The folder list's row click as a click handler (ItemListContent: kind 0 opens an archive item, kind 1
 * looks a voice note up again): [ArchiveItemHandler].
 */
@Suppress("FunctionName")
internal fun ItemRowClick(subject: Any, payload: Any, host: Any, kind: Int): () -> Unit {
    // Built once per call; every click of the returned lambda reuses this handler.
    val handler = ArchiveItemHandler(subject, payload, host, kind)
    return { handler() }
}
