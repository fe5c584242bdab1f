package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * One text style per role; number styles are kept apart from body styles so figures can be styled
 * separately from prose.
 */
data class DealTypography(
    val display: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val serifBody: TextStyle,
    val bodyStrong: TextStyle,
    val body: TextStyle,
    val bodySmall: TextStyle,
    val caption: TextStyle,
    val label: TextStyle,
    val eyebrow: TextStyle,
    val numberHero: TextStyle,
    val numberLarge: TextStyle,
    val numberMedium: TextStyle,
    val cardTitle: TextStyle,
    val pillLabel: TextStyle,
    val metricNumber: TextStyle
) {
    /** The style of a dialog or sheet title, read as a field by the Java lambdas. */
    @JvmField
    val titleStyle: TextStyle = title3
}
