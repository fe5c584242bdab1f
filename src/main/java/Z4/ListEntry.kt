package Z4

/** A file in the picked-files list under the name the row click action reads: [app.document.UploadedFile]. */
typealias ListEntry = app.document.UploadedFile
