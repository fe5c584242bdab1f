/*
 * Composable body that shows a stored string in two layers. The non-zero variant reads DealColors
 * from DealColorPalettes.localColors, provides their text color through T_2.a, and nests a fresh
 * variant-0 instance inside, which draws the string with I.h. Both variants first test the second
 * argument's low bits and may call R() instead of drawing.
 */
package app.stance.ui;

import androidx.compose.material3.Typography;
import M.N_2;
import M.T_2;

import kotlin.Unit;

import P.A_2;
import androidx.compose.runtime.CompositionLocal;

import P5.I;


import app.theme.DealColorPalettes;
import app.theme.DealColors;
import kotlin.jvm.functions.Function2;

public final class ScriptPreviewLambda implements Function2 {
    public final int variant;
    public final String text;

    public ScriptPreviewLambda(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        switch (variant) {
            case 0:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    // When the low two bits equal 2 and D() returns true, R() is called and
                    // nothing is drawn in this pass; otherwise the text is drawn.
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        CompositionLocal styleLocal = N_2.a;
                        Typography style = (Typography) ((P.q_2) composer).l(styleLocal);
                        I.h(text, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, composer, 0, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        A_2 contentColor = T_2.a;
                        P.q_2 groupImpl = (P.q_2) composer;
                        groupImpl.W(-246061033);
                        DealColors colors = (DealColors) groupImpl.l(DealColorPalettes.localColors);
                        groupImpl.q(false);
                        // Only the text color from the palette is used here.
                        long color = colors.text;
                        // provides the theme color and renders the text variant inside it
                        P.d_2.a(contentColor.a(color), X.h.c(1966378870, new ScriptPreviewLambda(text, 0), composer), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
