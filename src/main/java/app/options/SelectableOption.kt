package app.options

/** An option of the identity-selected list (FolderListItemContent, any kind but 0): a membership tier. */
typealias SelectableOption = app.document.MembershipTier
