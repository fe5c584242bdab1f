package app.service

/** The document service under the name the report view model imports. */
typealias DocumentService = document.DocumentService
