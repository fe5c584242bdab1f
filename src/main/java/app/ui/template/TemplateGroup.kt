package app.ui.template

/** Templates grouped under one category. */
data class TemplateGroup(val category: String, val templates: List<MdTemplate>)
