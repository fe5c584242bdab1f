package app.options.ui

/** The view model that holds the selected option of that list: [app.membership.MembershipViewModel] (selectedTier, select). */
typealias OptionsViewModel = app.membership.MembershipViewModel
