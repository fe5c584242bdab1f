package app.ui.template

import app.document.DocTemplate

/** A template list item under the name the template groups use; it is [DocTemplate]. */
typealias MdTemplate = DocTemplate
