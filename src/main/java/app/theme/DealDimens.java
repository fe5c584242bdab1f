/*
 * Immutable set of twenty-four float spacing and radius values: a size scale from xxs to xxl, card
 * and section spacing, a rhythm scale from rhythmTight to rhythmSilence, and corner radii. Values
 * are passed positionally in the constructor's order, and equals, hashCode and toString all walk
 * the fields in that same order, which differs from the declaration order.
 */
package app.theme;

import util.BlockUtils;

import helpers.BoolHashUtils;

import unit.Dp;

public final class DealDimens {
    /**
     * Declared alphabetically apart from radiusCard; the constructor and every method use the
     * order xxs, xs, sm, md, lg, xl, xxl, cardMargin, cardGap, sectionTop, sectionBottom, the
     * seven rhythm values, then radiusCard, radiusSubcard, radiusControl, radiusSmall, radiusPill,
     * radiusChip.
     */
    public final float cardGap;
    public final float cardMargin;
    public final float lg;
    public final float md;
    public final float radiusChip;
    public final float radiusControl;
    public final float radiusPill;
    public final float radiusSmall;
    public final float radiusSubcard;
    /**
     * In defaultDimens the rhythm values climb 2, 6, 10, 14, 20, 28, 40 from rhythmTight to
     * rhythmSilence.
     */
    public final float rhythmAiry;
    public final float rhythmBreath;
    public final float rhythmChapter;
    public final float rhythmLoose;
    public final float rhythmSilence;
    public final float rhythmSnug;
    public final float rhythmTight;
    public final float sectionBottom;
    public final float sectionTop;
    public final float sm;
    public final float xl;
    public final float xs;
    public final float xxl;
    /**
     * In defaultDimens the scale xxs, xs, sm, md, lg, xl, xxl runs 4, 8, 12, 16, 24, 32, 48.
     */
    public final float xxs;
    public final float radiusCard;

    /**
     * All twenty-four parameters are float, so a swapped pair still compiles;
     * DealDimensDefaults.defaultDimens relies on this exact positional order, for example its
     * twenty-third argument, 999, lands in radiusPill.
     */
    public DealDimens(float xxs, float xs, float sm, float md, float lg, float xl, float xxl, float cardMargin, float cardGap, float sectionTop, float sectionBottom, float rhythmTight, float rhythmSnug, float rhythmLoose, float rhythmAiry, float rhythmBreath, float rhythmChapter, float rhythmSilence, float radiusCard, float radiusSubcard, float radiusControl, float radiusSmall, float radiusPill, float radiusChip) {

        // Nothing here checks sign or ordering; the scale and rhythm steps ascend only because
        // defaultDimens passes them that way.
        this.xxs = xxs;
        this.xs = xs;
        this.sm = sm;
        this.md = md;
        this.lg = lg;
        this.xl = xl;
        this.xxl = xxl;
        this.cardMargin = cardMargin;
        this.cardGap = cardGap;
        this.sectionTop = sectionTop;
        this.sectionBottom = sectionBottom;
        this.rhythmTight = rhythmTight;
        this.rhythmSnug = rhythmSnug;
        this.rhythmLoose = rhythmLoose;
        this.rhythmAiry = rhythmAiry;
        this.rhythmBreath = rhythmBreath;
        this.rhythmChapter = rhythmChapter;
        this.rhythmSilence = rhythmSilence;
        this.radiusCard = radiusCard;
        this.radiusSubcard = radiusSubcard;
        this.radiusControl = radiusControl;
        this.radiusSmall = radiusSmall;
        this.radiusPill = radiusPill;
        this.radiusChip = radiusChip;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealDimens)) {
            return false;
        }
        DealDimens dealDimens = (DealDimens) obj;
        // Compares every one of the twenty-four fields with Dp.a, stopping at the first pair that
        // fails; no field is derived, so none is left out.
        return Dp.a(this.xxs, dealDimens.xxs) && Dp.a(this.xs, dealDimens.xs) && Dp.a(this.sm, dealDimens.sm) && Dp.a(this.md, dealDimens.md) && Dp.a(this.lg, dealDimens.lg) && Dp.a(this.xl, dealDimens.xl) && Dp.a(this.xxl, dealDimens.xxl) && Dp.a(this.cardMargin, dealDimens.cardMargin) && Dp.a(this.cardGap, dealDimens.cardGap) && Dp.a(this.sectionTop, dealDimens.sectionTop) && Dp.a(this.sectionBottom, dealDimens.sectionBottom) && Dp.a(this.rhythmTight, dealDimens.rhythmTight) && Dp.a(this.rhythmSnug, dealDimens.rhythmSnug) && Dp.a(this.rhythmLoose, dealDimens.rhythmLoose) && Dp.a(this.rhythmAiry, dealDimens.rhythmAiry) && Dp.a(this.rhythmBreath, dealDimens.rhythmBreath) && Dp.a(this.rhythmChapter, dealDimens.rhythmChapter) && Dp.a(this.rhythmSilence, dealDimens.rhythmSilence) && Dp.a(this.radiusCard, dealDimens.radiusCard) && Dp.a(this.radiusSubcard, dealDimens.radiusSubcard) && Dp.a(this.radiusControl, dealDimens.radiusControl) && Dp.a(this.radiusSmall, dealDimens.radiusSmall) && Dp.a(this.radiusPill, dealDimens.radiusPill) && Dp.a(this.radiusChip, dealDimens.radiusChip);
    }

    @Override
    public final int hashCode() {
        // Seeded with Float.hashCode(xxs) times 31; each following mixFloat call takes the next
        // field, the running hash and 31, from xs through radiusPill.
        int hash = Float.hashCode(this.xxs) * 31;
        // Unlike mixLong in DealColors, mixFloat takes the field value first and the running hash
        // second.
        hash = BoolHashUtils.mixFloat(this.xs, hash, 31);
        hash = BoolHashUtils.mixFloat(this.sm, hash, 31);
        hash = BoolHashUtils.mixFloat(this.md, hash, 31);
        hash = BoolHashUtils.mixFloat(this.lg, hash, 31);
        hash = BoolHashUtils.mixFloat(this.xl, hash, 31);
        hash = BoolHashUtils.mixFloat(this.xxl, hash, 31);
        hash = BoolHashUtils.mixFloat(this.cardMargin, hash, 31);
        hash = BoolHashUtils.mixFloat(this.cardGap, hash, 31);
        hash = BoolHashUtils.mixFloat(this.sectionTop, hash, 31);
        hash = BoolHashUtils.mixFloat(this.sectionBottom, hash, 31);
        hash = BoolHashUtils.mixFloat(this.rhythmTight, hash, 31);
        hash = BoolHashUtils.mixFloat(this.rhythmSnug, hash, 31);
        hash = BoolHashUtils.mixFloat(this.rhythmLoose, hash, 31);
        hash = BoolHashUtils.mixFloat(this.rhythmAiry, hash, 31);
        hash = BoolHashUtils.mixFloat(this.rhythmBreath, hash, 31);
        hash = BoolHashUtils.mixFloat(this.rhythmChapter, hash, 31);
        hash = BoolHashUtils.mixFloat(this.rhythmSilence, hash, 31);
        hash = BoolHashUtils.mixFloat(this.radiusCard, hash, 31);
        hash = BoolHashUtils.mixFloat(this.radiusSubcard, hash, 31);
        hash = BoolHashUtils.mixFloat(this.radiusControl, hash, 31);
        hash = BoolHashUtils.mixFloat(this.radiusSmall, hash, 31);
        hash = BoolHashUtils.mixFloat(this.radiusPill, hash, 31);
        // radiusChip is added last with no further multiplier. Any new field needs a line here and
        // a clause in equals, or equal instances could hash differently.
        return Float.hashCode(this.radiusChip) + hash;
    }

    @Override
    public final String toString() {
        // All twenty-four texts come from Dp.b before any appending, in constructor order.
        String xxsText = Dp.b(this.xxs);
        String xsText = Dp.b(this.xs);
        String smText = Dp.b(this.sm);
        String mdText = Dp.b(this.md);
        String lgText = Dp.b(this.lg);
        String xlText = Dp.b(this.xl);
        String xxlText = Dp.b(this.xxl);
        String cardMarginText = Dp.b(this.cardMargin);
        String cardGapText = Dp.b(this.cardGap);
        String sectionTopText = Dp.b(this.sectionTop);
        String sectionBottomText = Dp.b(this.sectionBottom);
        String rhythmTightText = Dp.b(this.rhythmTight);
        String rhythmSnugText = Dp.b(this.rhythmSnug);
        String rhythmLooseText = Dp.b(this.rhythmLoose);
        String rhythmAiryText = Dp.b(this.rhythmAiry);
        String rhythmBreathText = Dp.b(this.rhythmBreath);
        String rhythmChapterText = Dp.b(this.rhythmChapter);
        String rhythmSilenceText = Dp.b(this.rhythmSilence);
        String radiusCardText = Dp.b(this.radiusCard);
        String radiusSubcardText = Dp.b(this.radiusSubcard);
        String radiusControlText = Dp.b(this.radiusControl);
        String radiusSmallText = Dp.b(this.radiusSmall);
        String radiusPillText = Dp.b(this.radiusPill);
        String radiusChipText = Dp.b(this.radiusChip);
        StringBuilder sb = new StringBuilder("DealDimens(xxs=");
        sb.append(xxsText);
        sb.append(", xs=");
        sb.append(xsText);
        sb.append(", sm=");
        // appendAll arguments alternate value text and the next label, so each call emits two
        // fields and opens the third label; the result has the shape DealDimens(xxs=..., xs=...,
        // ..., radiusChip=...).
        BlockUtils.appendAll(sb, smText, ", md=", mdText, ", lg=");
        BlockUtils.appendAll(sb, lgText, ", xl=", xlText, ", xxl=");
        BlockUtils.appendAll(sb, xxlText, ", cardMargin=", cardMarginText, ", cardGap=");
        BlockUtils.appendAll(sb, cardGapText, ", sectionTop=", sectionTopText, ", sectionBottom=");
        BlockUtils.appendAll(sb, sectionBottomText, ", rhythmTight=", rhythmTightText, ", rhythmSnug=");
        BlockUtils.appendAll(sb, rhythmSnugText, ", rhythmLoose=", rhythmLooseText, ", rhythmAiry=");
        BlockUtils.appendAll(sb, rhythmAiryText, ", rhythmBreath=", rhythmBreathText, ", rhythmChapter=");
        BlockUtils.appendAll(sb, rhythmChapterText, ", rhythmSilence=", rhythmSilenceText, ", radiusCard=");
        BlockUtils.appendAll(sb, radiusCardText, ", radiusSubcard=", radiusSubcardText, ", radiusControl=");
        BlockUtils.appendAll(sb, radiusControlText, ", radiusSmall=", radiusSmallText, ", radiusPill=");
        // radiusPill's text fills the label opened by the previous appendAll, then radiusChip and
        // the closing parenthesis finish the string.
        sb.append(radiusPillText);
        sb.append(", radiusChip=");
        sb.append(radiusChipText);
        sb.append(")");
        return sb.toString();
    }
}
