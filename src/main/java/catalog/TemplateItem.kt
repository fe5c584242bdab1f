package catalog

import app.document.DocTemplate

/** A template list item: a [DocTemplate], with the user's template file as [filePath]. */
fun TemplateItem(id: Int, category: String, title: String, subtitle: String, usage: Int, filePath: String? = null) =
    DocTemplate(id, category, title, subtitle, usage, userFileAbsolutePath = filePath)
