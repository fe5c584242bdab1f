/*
 * Renders one of twelve controls for a Compose-style UI, selected by kind, all bound to the single
 * titleState. Eleven branches call k0_2.e with a click callback and a fixed label. Kind 4 instead
 * calls Z0_2.a with the state's current text and a setter. Each callback is a StateLambda,
 * ArchiveLambda or StateSetter built from titleState and a numeric code. Every branch has the same
 * shape: a skip test on the flags argument, then W with a branch-specific key, an M lookup that
 * builds the callback only when M returns l_2.b, q(false), and finally the call that draws the
 * control.
 */
package app.sync;

import app.report.StateSetter;

import app.summary.ComposableLambdaCache;

import app.recording.RecordingLabels;

import app.ui.review.ReviewLabels;

import app.archive.ui.ArchiveLambda;

import app.archive.ui.ArchiveTexts;

import app.archive.ui.ArchiveDialogLabels;

import M.Z0_2;

import M.k0_2;

import kotlin.Unit;

import P.Composer;

import P.ComposerImpl;

import P.f0_2;

import P.l_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class ReportPanelLambda implements Function2 {
    /**
     * 0 through 10 each select their own branch; any other value, negatives included, falls to the
     * default branch, which uses ArchiveLambda code 16 and ComposableLambdaCache.dialogLambda.
     */
    public final int kind;
    /**
     * Shared by all branches: each passes it to its callback object, and only kind 4 also reads
     * its value for display.
     */
    public final f0_2 titleState;

    /**
     * Arguments arrive as state then kind, the reverse of the field order.
     */
    public ReportPanelLambda(f0_2 stringState, int kind) {
        this.kind = kind;
        this.titleState = stringState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each kind renders one control whose callback is remembered; an unchanged, skippable call jumps to the group end.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The branch draws when the low two bits of the second argument are not 2, or when
                // D() is false. For flags 6, 6 & 3 = 2, so D() decides; for flags 1 the body
                // always runs. Otherwise R() is called and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).D()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // W takes this branch's own integer key before the M lookup, and q(false)
                    // follows it. Every branch keeps this W, M, g0, q order with a different key,
                    // so moving a control between branches means taking its key along with it.
                    composerImpl.W(-1562448754);
                    Object objM = composerImpl.M();
                    // Only when M returns the l_2.b value is a new StateLambda(titleState, 4)
                    // built and passed to g0; any other value returned by M is used as the
                    // callback as it is.
                    if (objM == l_2.b) {
                        objM = new StateLambda(this.titleState, 4);
                        composerImpl.g0(objM);
                    }
                    composerImpl.q(false);
                    // The callback goes first and ReportPanelLabels.firstButtonLabel tenth. The
                    // nulls, the false and the trailing numbers 805306374 and 510 are the same as
                    // in every other k0_2.e branch.
                    k0_2.e((Function0) objM, null, false, null, null, null, null, null, null, ReportPanelLabels.firstButtonLabel, composerImpl, 805306374, 510);
                } else {
                    ((ComposerImpl) composer).R();
                }
                return Unit.INSTANCE;
            // Same shape as kind 0, with StateLambda code 5 and
            // ReportPanelLabels.secondButtonLabel.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).D()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.W(-1562431626);
                    Object objM2 = composerImpl2.M();
                    if (objM2 == l_2.b) {
                        objM2 = new StateLambda(this.titleState, 5);
                        composerImpl2.g0(objM2);
                    }
                    composerImpl2.q(false);
                    k0_2.e((Function0) objM2, null, false, null, null, null, null, null, null, ReportPanelLabels.secondButtonLabel, composerImpl2, 805306374, 510);
                } else {
                    ((ComposerImpl) composer2).R();
                }
                return Unit.INSTANCE;
            // Same shape, with StateLambda code 8 and RecordingLabels.buttonLabel under its own W
            // key.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).D()) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                    composerImpl3.W(-997666055);
                    Object objM3 = composerImpl3.M();
                    if (objM3 == l_2.b) {
                        objM3 = new StateLambda(this.titleState, 8);
                        composerImpl3.g0(objM3);
                    }
                    composerImpl3.q(false);
                    k0_2.e((Function0) objM3, null, false, null, null, null, null, null, null, RecordingLabels.buttonLabel, composerImpl3, 805306374, 510);
                } else {
                    ((ComposerImpl) composer3).R();
                }
                return Unit.INSTANCE;
            // StateLambda code 12 with ReviewLabels.buttonLabel.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).D()) {
                    ComposerImpl composerImpl4 = (ComposerImpl) composer4;
                    composerImpl4.W(933462647);
                    Object objM4 = composerImpl4.M();
                    if (objM4 == l_2.b) {
                        objM4 = new StateLambda(this.titleState, 12);
                        composerImpl4.g0(objM4);
                    }
                    composerImpl4.q(false);
                    k0_2.e((Function0) objM4, null, false, null, null, null, null, null, null, ReviewLabels.buttonLabel, composerImpl4, 805306374, 510);
                } else {
                    ((ComposerImpl) composer4).R();
                }
                return Unit.INSTANCE;
            // The only branch that draws with Z0_2.a instead of k0_2.e and reads titleState
            // itself.
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).D()) {
                    f0_2 stringState = this.titleState;
                    // The value is read on every pass through this branch, so the text shown
                    // follows the state, while the setter passed with it comes from the M and g0
                    // lookup. The cast throws ClassCastException if the state holds a non-String.
                    String str = (String) stringState.getValue();
                    ComposerImpl composerImpl5 = (ComposerImpl) composer5;
                    composerImpl5.W(2019979069);
                    Object objM5 = composerImpl5.M();
                    if (objM5 == l_2.b) {
                        // StateSetter code 3 is cast to Function1, a one-argument callback, where
                        // every other branch casts to Function0.
                        objM5 = new StateSetter(stringState, 3);
                        composerImpl5.g0(objM5);
                    }
                    composerImpl5.q(false);
                    // Besides the text and the setter, this call passes ArchiveTexts.fieldLabel
                    // and one true flag among otherwise null, false and zero arguments, with
                    // trailing constants of its own.
                    Z0_2.a(str, (Function1) objM5, null, false, false, null, ArchiveTexts.fieldLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composerImpl5, 1572912, 12582912, 0, 8257468);
                } else {
                    ((ComposerImpl) composer5).R();
                }
                return Unit.INSTANCE;
            // StateLambda code 24 with ArchiveTexts.buttonLabel; the lookup has the same shape as
            // kind 0.
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).D()) {
                    ComposerImpl composerImpl6 = (ComposerImpl) composer6;
                    composerImpl6.W(1875650984);
                    Object objM6 = composerImpl6.M();
                    if (objM6 == l_2.b) {
                        objM6 = new StateLambda(this.titleState, 24);
                        composerImpl6.g0(objM6);
                    }
                    composerImpl6.q(false);
                    k0_2.e((Function0) objM6, null, false, null, null, null, null, null, null, ArchiveTexts.buttonLabel, composerImpl6, 805306374, 510);
                } else {
                    ((ComposerImpl) composer6).R();
                }
                return Unit.INSTANCE;
            // Kinds 6 to 9 switch to ArchiveLambda codes 1 to 4, but their labels do not follow
            // the kind order: kind 6 gets thirdButtonLabel, 7 fourth, 8 first and 9 second.
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer7).D()) {
                    ComposerImpl composerImpl7 = (ComposerImpl) composer7;
                    composerImpl7.W(-1386118330);
                    Object objM7 = composerImpl7.M();
                    if (objM7 == l_2.b) {
                        objM7 = new ArchiveLambda(this.titleState, 1);
                        composerImpl7.g0(objM7);
                    }
                    composerImpl7.q(false);
                    k0_2.e((Function0) objM7, null, false, null, null, null, null, null, null, ArchiveDialogLabels.thirdButtonLabel, composerImpl7, 805306374, 510);
                } else {
                    ((ComposerImpl) composer7).R();
                }
                return Unit.INSTANCE;
            // ArchiveLambda code 2 with ArchiveDialogLabels.fourthButtonLabel.
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer8).D()) {
                    ComposerImpl composerImpl8 = (ComposerImpl) composer8;
                    composerImpl8.W(-1386095133);
                    Object objM8 = composerImpl8.M();
                    if (objM8 == l_2.b) {
                        objM8 = new ArchiveLambda(this.titleState, 2);
                        composerImpl8.g0(objM8);
                    }
                    composerImpl8.q(false);
                    k0_2.e((Function0) objM8, null, false, null, null, null, null, null, null, ArchiveDialogLabels.fourthButtonLabel, composerImpl8, 805306374, 510);
                } else {
                    ((ComposerImpl) composer8).R();
                }
                return Unit.INSTANCE;
            // ArchiveLambda code 3 with ArchiveDialogLabels.firstButtonLabel.
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer9).D()) {
                    ComposerImpl composerImpl9 = (ComposerImpl) composer9;
                    composerImpl9.W(-1386227770);
                    Object objM9 = composerImpl9.M();
                    if (objM9 == l_2.b) {
                        objM9 = new ArchiveLambda(this.titleState, 3);
                        composerImpl9.g0(objM9);
                    }
                    composerImpl9.q(false);
                    k0_2.e((Function0) objM9, null, false, null, null, null, null, null, null, ArchiveDialogLabels.firstButtonLabel, composerImpl9, 805306374, 510);
                } else {
                    ((ComposerImpl) composer9).R();
                }
                return Unit.INSTANCE;
            // ArchiveLambda code 4 with ArchiveDialogLabels.secondButtonLabel.
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer10).D()) {
                    ComposerImpl composerImpl10 = (ComposerImpl) composer10;
                    composerImpl10.W(-1386134165);
                    Object objM10 = composerImpl10.M();
                    if (objM10 == l_2.b) {
                        objM10 = new ArchiveLambda(this.titleState, 4);
                        composerImpl10.g0(objM10);
                    }
                    composerImpl10.q(false);
                    k0_2.e((Function0) objM10, null, false, null, null, null, null, null, null, ArchiveDialogLabels.secondButtonLabel, composerImpl10, 805306374, 510);
                } else {
                    ((ComposerImpl) composer10).R();
                }
                return Unit.INSTANCE;
            // ArchiveLambda code 15, with ComposableLambdaCache.editLambda passed in the slot
            // where the other buttons pass a label.
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer11).D()) {
                    ComposerImpl composerImpl11 = (ComposerImpl) composer11;
                    composerImpl11.W(-346469679);
                    Object objM11 = composerImpl11.M();
                    if (objM11 == l_2.b) {
                        objM11 = new ArchiveLambda(this.titleState, 15);
                        composerImpl11.g0(objM11);
                    }
                    composerImpl11.q(false);
                    k0_2.e((Function0) objM11, null, false, null, null, null, null, null, null, ComposableLambdaCache.editLambda, composerImpl11, 805306374, 510);
                } else {
                    ((ComposerImpl) composer11).R();
                }
                return Unit.INSTANCE;
            // Reached for any kind other than 0 to 10; builds ArchiveLambda code 16 and passes
            // ComposableLambdaCache.dialogLambda.
            default:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer12).D()) {
                    ComposerImpl composerImpl12 = (ComposerImpl) composer12;
                    composerImpl12.W(-346598417);
                    Object objM12 = composerImpl12.M();
                    if (objM12 == l_2.b) {
                        objM12 = new ArchiveLambda(this.titleState, 16);
                        composerImpl12.g0(objM12);
                    }
                    composerImpl12.q(false);
                    k0_2.e((Function0) objM12, null, false, null, null, null, null, null, null, ComposableLambdaCache.dialogLambda, composerImpl12, 805306374, 510);
                } else {
                    ((ComposerImpl) composer12).R();
                }
                // Both the drawing path and the R() path return Unit.
                return Unit.INSTANCE;
        }
    }
}
