package L5

/** The app colours local under the name app/ui/template gives it: [app.theme.LocalDealColors]. */
typealias LocalAppColors = app.theme.LocalDealColors
