/*
 * Immutable bundle of sixteen colour values stored as longs, plus three aliases copied from the
 * text colours at construction; equals, hashCode and toString cover only the sixteen constructor
 * values, in constructor order. Instances are built positionally, so the constructor's parameter
 * order, which differs from the field declaration order, decides which value lands in which field.
 */
package app.theme;

import util.BlockUtils;

import helpers.BoolHashUtils;

import graphics.Color;
import graphics.ColorCompanion;

public final class DealColors {
    /**
     * Fields are declared alphabetically; the constructor and every method use a different order
     * that starts with primary and accent.
     */
    public final long accent;
    public final long brandGreen;
    public final long cardBG;
    public final long chipBG;
    public final long divider;
    public final long dividerStrong;
    public final long hairline;
    public final long inkBG;
    public final long pageBG;
    public final long primary;
    public final long surfaceNeutral;
    public final long surfaceTabBar;
    public final long textPrimary;
    public final long textQuaternary;
    public final long textSecondary;
    public final long textTertiary;
    /** The tint of the toolbar icons (move up/down, edit): the secondary text colour. */
    public final long iconTint;
    /** The colour of content on the page (titles, back icon): the primary text colour. */
    public final long contentColor;
    /** The text colour as the script preview reads it: the primary text colour. */
    public final long text;

    /**
     * All sixteen parameters are longs, so swapping two arguments still compiles; match the order
     * primary, accent, textPrimary, textSecondary, textTertiary, textQuaternary, divider,
     * dividerStrong, hairline, pageBG, cardBG, chipBG, inkBG, brandGreen, surfaceNeutral,
     * surfaceTabBar.
     */
    public DealColors(long primary, long accent, long textPrimary, long textSecondary, long textTertiary, long textQuaternary, long divider, long dividerStrong, long hairline, long pageBG, long cardBG, long chipBG, long inkBG, long brandGreen, long surfaceNeutral, long surfaceTabBar) {
        this.primary = primary;
        this.accent = accent;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        // text, iconTint and contentColor have no parameters of their own; they are fixed here
        // from textPrimary and textSecondary, so they cannot be set independently.
        this.text = textPrimary;
        this.textQuaternary = textQuaternary;
        this.divider = divider;
        this.dividerStrong = dividerStrong;
        this.hairline = hairline;
        this.pageBG = pageBG;
        this.cardBG = cardBG;
        this.chipBG = chipBG;
        this.inkBG = inkBG;
        this.brandGreen = brandGreen;
        this.surfaceNeutral = surfaceNeutral;
        this.surfaceTabBar = surfaceTabBar;
        this.iconTint = textSecondary;
        this.contentColor = textPrimary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealColors)) {
            return false;
        }
        DealColors dealColors = (DealColors) obj;
        // Compares each of the sixteen constructor values with Color.c; the three alias fields
        // need no check because equal textPrimary and textSecondary already make them equal.
        return Color.c(this.primary, dealColors.primary) && Color.c(this.accent, dealColors.accent) && Color.c(this.textPrimary, dealColors.textPrimary) && Color.c(this.textSecondary, dealColors.textSecondary) && Color.c(this.textTertiary, dealColors.textTertiary) && Color.c(this.textQuaternary, dealColors.textQuaternary) && Color.c(this.divider, dealColors.divider) && Color.c(this.dividerStrong, dealColors.dividerStrong) && Color.c(this.hairline, dealColors.hairline) && Color.c(this.pageBG, dealColors.pageBG) && Color.c(this.cardBG, dealColors.cardBG) && Color.c(this.chipBG, dealColors.chipBG) && Color.c(this.inkBG, dealColors.inkBG) && Color.c(this.brandGreen, dealColors.brandGreen) && Color.c(this.surfaceNeutral, dealColors.surfaceNeutral) && Color.c(this.surfaceTabBar, dealColors.surfaceTabBar);
    }

    @Override
    public final int hashCode() {
        ColorCompanion companion = Color.Companion;
        // Folds fields in the order equals checks them: the seed is Long.hashCode(primary) times
        // 31, each mixLong call adds the next field from accent to surfaceNeutral with multiplier
        // 31, and Long.hashCode(surfaceTabBar) is added last with no further multiplier. A new
        // field must go both here and in equals so that equal instances keep hashing alike.
        return Long.hashCode(this.surfaceTabBar) + BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(BoolHashUtils.mixLong(Long.hashCode(this.primary) * 31, 31, this.accent), 31, this.textPrimary), 31, this.textSecondary), 31, this.textTertiary), 31, this.textQuaternary), 31, this.divider), 31, this.dividerStrong), 31, this.hairline), 31, this.pageBG), 31, this.cardBG), 31, this.chipBG), 31, this.inkBG), 31, this.brandGreen), 31, this.surfaceNeutral);
    }

    @Override
    public final String toString() {
        // Each value is turned to text with Color.i before any appending, in constructor order.
        String primaryText = Color.i(this.primary);
        String accentText = Color.i(this.accent);
        String textPrimaryText = Color.i(this.textPrimary);
        String textSecondaryText = Color.i(this.textSecondary);
        String textTertiaryText = Color.i(this.textTertiary);
        String textQuaternaryText = Color.i(this.textQuaternary);
        String dividerText = Color.i(this.divider);
        String dividerStrongText = Color.i(this.dividerStrong);
        String hairlineText = Color.i(this.hairline);
        String pageBGText = Color.i(this.pageBG);
        String cardBGText = Color.i(this.cardBG);
        String chipBGText = Color.i(this.chipBG);
        String inkBGText = Color.i(this.inkBG);
        String brandGreenText = Color.i(this.brandGreen);
        String surfaceNeutralText = Color.i(this.surfaceNeutral);
        String surfaceTabBarText = Color.i(this.surfaceTabBar);
        StringBuilder sb = new StringBuilder("DealColors(primary=");
        sb.append(primaryText);
        sb.append(", accent=");
        sb.append(accentText);
        sb.append(", textPrimary=");
        // Each appendAll call takes the current value text, the next label, that field's text and
        // the label after it, so labels and values keep alternating; the result has the shape
        // DealColors(primary=..., accent=..., ..., surfaceTabBar=...).
        BlockUtils.appendAll(sb, textPrimaryText, ", textSecondary=", textSecondaryText, ", textTertiary=");
        BlockUtils.appendAll(sb, textTertiaryText, ", textQuaternary=", textQuaternaryText, ", divider=");
        BlockUtils.appendAll(sb, dividerText, ", dividerStrong=", dividerStrongText, ", hairline=");
        BlockUtils.appendAll(sb, hairlineText, ", pageBG=", pageBGText, ", cardBG=");
        BlockUtils.appendAll(sb, cardBGText, ", chipBG=", chipBGText, ", inkBG=");
        BlockUtils.appendAll(sb, inkBGText, ", brandGreen=", brandGreenText, ", surfaceNeutral=");
        return sb.append(surfaceNeutralText).append(", surfaceTabBar=").append(surfaceTabBarText).append(")").toString();
    }
}
