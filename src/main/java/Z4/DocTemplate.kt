package Z4

/** The template model under the name the templates tab imports: [app.document.DocTemplate]. */
typealias DocTemplate = app.document.DocTemplate
