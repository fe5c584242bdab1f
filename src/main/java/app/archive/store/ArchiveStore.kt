package app.archive.store

/** The archive store under the name this package's files import; the class is archive.ArchiveStore. */
typealias ArchiveStore = archive.ArchiveStore
