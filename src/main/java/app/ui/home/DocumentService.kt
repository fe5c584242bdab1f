package app.ui.home

/** The document service under the name the dependency graph builds. */
typealias DocumentService = document.DocumentService
