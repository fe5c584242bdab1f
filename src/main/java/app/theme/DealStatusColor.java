/*
 * Immutable triple of status colours stored as longs, built by DealColorPalettes.statusColorsFor;
 * equality, hashing and text all use foreground, background, border in that order.
 */
package app.theme;

import helpers.BoolHashUtils;

import graphics.Color;
import graphics.ColorCompanion;

public final class DealStatusColor {
    public final long background;
    public final long border;
    public final long foreground;

    /**
     * Parameter order is foreground, background, border, which differs from the alphabetical field
     * order above; all three are longs, so a swap compiles.
     */
    public DealStatusColor(long foreground, long background, long border) {
        this.foreground = foreground;
        this.background = background;
        this.border = border;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealStatusColor)) {
            return false;
        }
        DealStatusColor dealStatusColor = (DealStatusColor) obj;
        return Color.c(this.foreground, dealStatusColor.foreground) && Color.c(this.background, dealStatusColor.background) && Color.c(this.border, dealStatusColor.border);
    }

    @Override
    public final int hashCode() {
        ColorCompanion companion = Color.Companion;
        // Seed is Long.hashCode(foreground) times 31, mixLong folds in background, and
        // Long.hashCode(border) is added last, following the order equals checks.
        return Long.hashCode(this.border) + BoolHashUtils.mixLong(Long.hashCode(this.foreground) * 31, 31, this.background);
    }

    @Override
    public final String toString() {
        String foregroundText = Color.i(this.foreground);
        String backgroundText = Color.i(this.background);
        String borderText = Color.i(this.border);
        return BoolHashUtils.appendAndBuild(new StringBuilder("DealStatusColor(foreground=").append(foregroundText).append(", background=").append(backgroundText).append(", border="), borderText, ")");
    }
}
