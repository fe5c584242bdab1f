package Z4

/** The membership tier under the name the tier click action reads: [app.document.MembershipTier]. */
typealias Tier = app.document.MembershipTier
