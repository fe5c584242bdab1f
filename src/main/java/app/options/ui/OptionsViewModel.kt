package app.options.ui

/** The view model that holds the selected option of that list: [y5.MembershipViewModel] (selectedTier, select). */
typealias OptionsViewModel = y5.MembershipViewModel
