/*
 * Draws one fixed piece of Compose content chosen by an integer set at construction: a text label,
 * a vector icon, a styled title, or nothing. The twenty static instances at the end cover indexes
 * 0 to 19, and ComposableLambdaCache wraps every one of them, so callers share these objects
 * instead of creating new lambdas. invoke casts its two arguments to a composer and a
 * changed-flags Number and runs the same skip test in every branch. It then either passes a string
 * literal to TextKt.b, or takes an ImageVector and hands it to IconKt.b. Most icons are built on
 * first use and kept in a static field for later calls.
 */
package app.summary;

import E6.C_2;

import androidx.compose.ui.text.TextStyle;

import M.IconKt;
import M.TextKt;

import kotlin.Unit;

import i0.Color;
import i0.ColorKt;
import i0.SolidColor;

import java.util.ArrayList;

import androidx.compose.ui.graphics.vector.PathNode.Close;
import n0.I;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;

import app.theme.DealColorPalettes;
import app.theme.DealColors;
import app.theme.DealTypography;
import app.theme.DealTypographyDefaults;

import P.Composer;
import P.ComposerImpl;

import kotlin.jvm.functions.Function2;

// Composable content lambdas for the summary screens; the index selects which label text or icon is drawn.
public final class ActionContentLambda implements Function2 {
    /**
     * Fixed for the life of the instance. Values 0 to 18 reach a branch of their own; every other
     * value, including 19 and any negative number, reaches the default branch.
     */
    public final int index;

    /**
     * The static fields below use this constructor, but it is public, so other code can create
     * instances with any index. The branch rule on the field above applies to those instances too.
     */
    public ActionContentLambda(int index) { this.index = index; }

    /**
     * The first argument must be a Composer and the second a Number, or the casts throw
     * ClassCastException. Every path returns Unit.INSTANCE, whether the branch drew, skipped, or
     * drew nothing.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Held once so that every early and normal return gives back the same singleton.
        Unit unit = Unit.INSTANCE;
        // Branch layout: 0–3 and 8–15 draw plain text labels, 4–7 and 18 draw icons whose paths
        // are built here, 16 draws nothing, 17 draws a styled title, and the default draws an icon
        // obtained from K3.a_2.V().
        switch (index) {
            case 0:
                {
                    // The skip test looks only at the low two bits of the changed value. With 6, 6
                    // & 3 = 2, so D() is consulted, and if it returns true then R() is called and
                    // nothing is drawn. With 5 (giving 1) or 7 (giving 3), the label is drawn
                    // without consulting D().
                    Composer composer = (Composer) composerArg;
                    // Skip when nothing changed and the composer allows skipping
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // Only the label literal and the composer vary. The trailing 6, 0 and 131070
                    // are the same in every plain-label branch (0, 1, 2 and 8–15), so a new label
                    // branch copied from one of these keeps all three together.
                    TextKt.b("\u590d\u5236\u539f\u6587", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    TextKt.b("\u5206\u4eab", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // The archive label. It uses the same call shape as cases 0 and 1; only the
                    // literal differs.
                    TextKt.b("\u5f52\u6863", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 6, 0, 131070);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // This is the only plain label that fills the third argument, using a colour
                    // from ColorKt.d with a fixed constant. Its trailing integers also differ from
                    // the other label branches: 390 and 131066, instead of 6 and 131070.
                    TextKt.b("\u5220\u9664", null, ColorKt.d(4289217851L), 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 390, 0, 131066);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // Build the icon once and cache it
                    ImageVector icon = K.a_2.c;
                    // A null field means the icon has not been built yet. After the first pass the
                    // stored ImageVector is reused, and the node list below is never rebuilt.
                    if (icon == null) {
                        // The vector is named for lookup and sized 24 by 24 with a 24 by 24
                        // viewport. Its boolean argument is false here and in cases 5–7, and true
                        // only in case 18's builder.
                        n0.e_2 builder = new n0.e_2("Outlined.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = I.a;
                        long fillColor = Color.b;
                        SolidColor fill = new SolidColor(fillColor);
                        ArrayList list = new ArrayList<>(32);
                        // Traced through the nodes: start at (7.41, 15.41), line to (12, 10.83),
                        // relative (4.59, 4.58) to (16.59, 15.41), line to (18, 14), relative (-6,
                        // -6) to the apex (12, 8), relative (-6, 6) to (6, 14), then relative
                        // (1.41, 1.41) back to the start before Close. The result is an upward
                        // chevron.
                        list.add(new MoveTo(7.41F, 15.41F));
                        list.add(new LineTo(12.0F, 10.83F));
                        list.add(new RelativeLineTo(4.59F, 4.58F));
                        list.add(new LineTo(18.0F, 14.0F));
                        list.add(new RelativeLineTo(-6.0F, -6.0F));
                        list.add(new RelativeLineTo(-6.0F, 6.0F));
                        list.add(new RelativeLineTo(1.41F, 1.41F));
                        list.add(Close.INSTANCE);
                        // The icon is read from builder.b() only after the node list and the
                        // SolidColor have been passed to n0.e_2.a. The result is stored in the
                        // static field, so later invocations skip this whole block.
                        n0.e_2.a(builder, list, fill);
                        icon = builder.b();
                        K.a_2.c = icon;
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The tint comes from the iconTint field of the DealColors returned for
                    // DealColorPalettes.localColors. It is read between W(-246061033) and
                    // q(false); every localColors read in this class uses that same key.
                    composerImpl.W(-246061033);
                    DealColors colors = (DealColors) composerImpl.l(DealColorPalettes.localColors);
                    composerImpl.q(false);
                    // The second argument is the icon's description literal. The trailing 48 and 4
                    // are shared with cases 5, 6, 18 and the default; case 7 passes 3120 instead
                    // of 48.
                    IconKt.b(icon, "\u4e0a\u79fb", null, colors.iconTint, composer, 48, 4);
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    ImageVector icon = P5.I.c;
                    if (icon == null) {
                        n0.e_2 builder = new n0.e_2("Outlined.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                96);
                        int fillType = I.a;
                        long fillColor = Color.b;
                        SolidColor fill = new SolidColor(fillColor);
                        ArrayList list = new ArrayList<>(32);
                        // This is the mirror of case 4 across y = 12: (7.41, 8.59) to (12, 13.17),
                        // relative to (16.59, 8.59), to (18, 10), down to the apex (12, 16),
                        // across to (6, 10), and back by (1.41, -1.41) to the start. The result is
                        // a downward chevron.
                        list.add(new MoveTo(7.41F, 8.59F));
                        list.add(new LineTo(12.0F, 13.17F));
                        list.add(new RelativeLineTo(4.59F, -4.58F));
                        list.add(new LineTo(18.0F, 10.0F));
                        list.add(new RelativeLineTo(-6.0F, 6.0F));
                        list.add(new RelativeLineTo(-6.0F, -6.0F));
                        list.add(new RelativeLineTo(1.41F, -1.41F));
                        list.add(Close.INSTANCE);
                        n0.e_2.a(builder, list, fill);
                        icon = builder.b();
                        // This caches into P5.I.c. Case 6 uses P5.I.a on the same class, so the
                        // two icons share a holder but not a field.
                        P5.I.c = icon;
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.W(-246061033);
                    DealColors colors = (DealColors) composerImpl.l(DealColorPalettes.localColors);
                    composerImpl.q(false);
                    IconKt.b(icon, "\u4e0b\u79fb", null, colors.iconTint, composer, 48, 4);
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    ImageVector icon = P5.I.a;
                    if (icon == null) {
                        n0.e_2 builder = new n0.e_2("Outlined.Edit", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = I.a;
                        long fillColor = Color.b;
                        SolidColor fill = new SolidColor(fillColor);
                        // Unlike cases 4 and 5, which add PathNode objects to a list, cases 6, 7
                        // and 18 collect their outline through calls on a C_2 created with 5. Its
                        // q field is what reaches n0.e_2.a, so changes to these shapes go through
                        // those calls.
                        C_2 path = new C_2(5);
                        path.s(14.06F, 9.02F);
                        path.r(0.92F, 0.92F);
                        path.q(5.92F, 19.0F);
                        path.q(5.0F, 19.0F);
                        path.y(-0.92F);
                        path.r(9.06F, -9.06F);
                        path.s(17.66F, 3.0F);
                        path.l(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
                        path.r(-1.83F, 1.83F);
                        path.r(3.75F, 3.75F);
                        path.r(1.83F, -1.83F);
                        path.l(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.r(-2.34F, -2.34F);
                        path.l(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
                        path.j();
                        path.s(14.06F, 6.19F);
                        path.q(3.0F, 17.25F);
                        path.q(3.0F, 21.0F);
                        path.p(3.75F);
                        path.q(17.81F, 9.94F);
                        path.r(-3.75F, -3.75F);
                        path.j();
                        n0.e_2.a(builder, path.q, fill);
                        icon = builder.b();
                        // Stored so the two-part outline above is built only once.
                        P5.I.a = icon;
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.W(-246061033);
                    DealColors colors = (DealColors) composerImpl.l(DealColorPalettes.localColors);
                    composerImpl.q(false);
                    // The tint is iconTint, as in cases 4 and 5.
                    IconKt.b(icon, "\u7f16\u8f91\u677f\u5757", null, colors.iconTint, composer, 48, 4);
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // This icon is cached in e6.a_2.m.
                    ImageVector icon = e6.a_2.m;
                    if (icon == null) {
                        n0.e_2 builder = new n0.e_2("Outlined.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = I.a;
                        long fillColor = Color.b;
                        SolidColor fill = new SolidColor(fillColor);
                        C_2 path = new C_2(5);
                        path.s(16.0F, 9.0F);
                        path.y(10.0F);
                        path.o(8.0F);
                        path.x(9.0F);
                        path.p(8.0F);
                        path.t(-1.5F, -6.0F);
                        path.p(-5.0F);
                        path.r(-1.0F, 1.0F);
                        path.o(5.0F);
                        path.y(2.0F);
                        path.p(14.0F);
                        path.x(4.0F);
                        path.p(-3.5F);
                        path.r(-1.0F, -1.0F);
                        path.j();
                        path.s(18.0F, 7.0F);
                        path.o(6.0F);
                        path.y(12.0F);
                        path.l(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.p(8.0F);
                        path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.x(7.0F);
                        path.j();
                        n0.e_2.a(builder, path.q, fill);
                        icon = builder.b();
                        e6.a_2.m = icon;
                    }
                    // Only this icon branch uses a fixed colour from ColorKt.d instead of a
                    // DealColors field. It therefore makes no localColors read and ignores the
                    // palette supplied there. Its flag argument is 3120 rather than 48.
                    IconKt.b(icon, "\u5220\u9664\u81ea\u5b9a\u4e49\u677f\u5757", null, ColorKt.d(4291572531L), composer, 3120, 4);
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // The remaining branches up to 15 are plain labels with the same trailing 6, 0
                    // and 131070 as case 0.
                    TextKt.b("\u6dfb\u52a0\u81ea\u5b9a\u4e49\u7c7b\u578b", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // The literal here is identical to case 11's, so editing one of the two labels
                    // leaves the other unchanged.
                    TextKt.b("\u7c7b\u578b\u540d\u79f0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // The literal here is identical to case 12's; the same caution applies as for
                    // cases 9 and 11.
                    TextKt.b("\u63d0\u793a\u8bcd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    TextKt.b("\u7c7b\u578b\u540d\u79f0", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 12:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    TextKt.b("\u63d0\u793a\u8bcd", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 13:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // The confirmation question for deleting a note, per the field name
                    // deleteNoteConfirm.
                    TextKt.b("\u5220\u9664\u8fd9\u6761\u7b14\u8bb0\uff1f", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 14:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    TextKt.b("\u91cd\u547d\u540d\u53d1\u8a00\u4eba", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 15:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // This is the last plain-label branch before the two special cases 16 and 17.
                    TextKt.b("\u6b64\u64cd\u4f5c\u4e0d\u53ef\u6062\u590d", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return unit;
                }
            case 16:
                {
                    // Draws nothing
                    Composer composer = (Composer) composerArg;
                    // Here a true D() does not return early: R() is called and control falls
                    // through to the shared return. The outcome matches a false D(): nothing is
                    // drawn either way.
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                        }
                    }
                    return unit;
                }
            case 17:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // Two values are read here, each in its own W/q(false) pair: the typography
                    // under key -960555572, then the colours under -246061033. Each pair is closed
                    // before the next W call.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.W(-960555572);
                    DealTypography typography = (DealTypography) composerImpl.l(DealTypographyDefaults.localTypography);
                    composerImpl.q(false);
                    TextStyle titleStyle = typography.titleStyle;
                    composerImpl.W(-246061033);
                    DealColors colors = (DealColors) composerImpl.l(DealColorPalettes.localColors);
                    composerImpl.q(false);
                    // Both a colour (contentColor) and a style (titleStyle) are supplied here. The
                    // final integer is 65530, where unstyled labels pass 131070.
                    TextKt.b("\u9009\u62e9\u5f52\u6863\u6587\u4ef6\u5939", null, colors.contentColor, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530);
                    return unit;
                }
            case 18:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    ImageVector icon = a.a_2.d;
                    // This icon is built once and cached in a.a_2.d.
                    if (icon == null) {
                        // This is the only builder in the class whose boolean argument is true.
                        n0.e_2 builder = new n0.e_2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true,
                                96);
                        int fillType = I.a;
                        long fillColor = Color.b;
                        SolidColor fill = new SolidColor(fillColor);
                        C_2 path = new C_2(5);
                        // The outline forms one closed arrow shape. The shaft starts at (20, 11)
                        // and the head's point reaches toward x = 4 on the centre line y = 12.
                        path.s(20.0F, 11.0F);
                        path.o(7.83F);
                        path.r(5.59F, -5.59F);
                        path.q(12.0F, 4.0F);
                        path.r(-8.0F, 8.0F);
                        path.r(8.0F, 8.0F);
                        path.r(1.41F, -1.41F);
                        path.q(7.83F, 13.0F);
                        path.o(20.0F);
                        path.y(-2.0F);
                        path.j();
                        n0.e_2.a(builder, path.q, fill);
                        icon = builder.b();
                        a.a_2.d = icon;
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.W(-246061033);
                    DealColors colors = (DealColors) composerImpl.l(DealColorPalettes.localColors);
                    composerImpl.q(false);
                    // Case 18 and the default use contentColor rather than the iconTint used by
                    // cases 4–6.
                    IconKt.b(icon, "\u8fd4\u56de", null, colors.contentColor, composer, 48, 4);
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.D()) {
                            composerImpl.R();
                            return unit;
                        }
                    }
                    // There is no null check or caching in this branch; the icon is whatever
                    // K3.a_2.V() returns on each call. The default branch is reached by index 19
                    // (the more instance) and by any index outside 0–18.
                    ImageVector icon = K3.a_2.V();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.W(-246061033);
                    DealColors colors = (DealColors) composerImpl.l(DealColorPalettes.localColors);
                    composerImpl.q(false);
                    IconKt.b(icon, "\u66f4\u591a", null, colors.contentColor, composer, 48, 4);
                    return unit;
                }
        }
    }

    /**
     * These are twenty shared instances, one per index from 0 to 19. Each field's branch is
     * decided by its index, not by its name.
     */
    public static final ActionContentLambda copyText = new ActionContentLambda(0);
    public static final ActionContentLambda share = new ActionContentLambda(1);
    public static final ActionContentLambda archive = new ActionContentLambda(2);
    public static final ActionContentLambda delete = new ActionContentLambda(3);
    public static final ActionContentLambda moveUp = new ActionContentLambda(4);
    public static final ActionContentLambda moveDown = new ActionContentLambda(5);
    public static final ActionContentLambda edit = new ActionContentLambda(6);
    public static final ActionContentLambda deleteTemplate = new ActionContentLambda(7);
    public static final ActionContentLambda addCustomType = new ActionContentLambda(8);
    public static final ActionContentLambda typeName = new ActionContentLambda(9);
    public static final ActionContentLambda hintWord = new ActionContentLambda(10);
    public static final ActionContentLambda customTypeName = new ActionContentLambda(11);
    public static final ActionContentLambda customHintWord = new ActionContentLambda(12);
    public static final ActionContentLambda deleteNoteConfirm = new ActionContentLambda(13);
    public static final ActionContentLambda renameAuthor = new ActionContentLambda(14);
    public static final ActionContentLambda irreversible = new ActionContentLambda(15);
    /**
     * Index 16 draws nothing, so wrapping it still yields empty content.
     */
    public static final ActionContentLambda noop = new ActionContentLambda(16);
    public static final ActionContentLambda selectFolder = new ActionContentLambda(17);
    public static final ActionContentLambda back = new ActionContentLambda(18);
    /**
     * Index 19 has no case of its own and is served by the default branch.
     */
    public static final ActionContentLambda more = new ActionContentLambda(19);
}
