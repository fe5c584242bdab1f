package app.report

/** The composable body ExportDefaults keeps: the report page's generating message. */
object LoadingItem : (P.m_2, Int) -> Unit {
    override fun invoke(composer: P.m_2, changed: Int) = DocumentPreviewScreens.GeneratingMessage(composer, changed)
}
