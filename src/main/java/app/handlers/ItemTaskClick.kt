package app.handlers

/** The row actions of the folder lists (delete-prompt an item, kind 6; open a note, kind 8): [app.files.ItemClickActions]. */
typealias ItemTaskClick = app.files.ItemClickActions
