package app.ui.template

/** Templates grouped under one category. */
data class TemplateGroup(val category: String, val templates: List<MdTemplate>) {
    /** The category under the name the templates tab shows as the group's heading. */
    val title: String get() = category
}
