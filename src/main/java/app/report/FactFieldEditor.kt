package app.report

/** The editable fact row in the calling form of FieldListContent: the report page's [DocumentPreviewScreens] item card. */
fun FactFieldEditor(key: String, field: FactField, onValueChange: (String) -> Unit, composer: P.m_2, changed: Int) =
    DocumentPreviewScreens.ExtractedItemCard(key, field, onValueChange, composer, changed)
