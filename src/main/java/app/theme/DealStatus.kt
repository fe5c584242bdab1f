package app.theme

/**
 * Status of a chip or section header. [DealColorPalettes.statusColorsFor] picks the palette by
 * ordinal, so the order follows its colours: green, amber, red, grey, teal, then the accent.
 */
enum class DealStatus {
    /**
     * Only append new values. Inserting or reordering shifts ordinals, and every later status
     * would change colour.
     */
    POSITIVE,
    WARNING,
    DANGER,
    NEUTRAL,
    OPPORTUNITY,
    EMOTIONAL
}
