package app.report

/** Colour of a section title on the report page (raw packed value): the page's grey secondary text, 0xFF999999. */
val SectionTitleColor: Long = androidx.compose.ui.graphics.Color(0xFF999999).value.toLong()
