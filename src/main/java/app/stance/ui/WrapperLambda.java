/*
 * Composable body that holds up to three generic values, an int and a bit word, and re-invokes one
 * of three composables chosen by variant. The five-argument constructor always sets variant 0,
 * which calls LetterQuoteView.QuoteTabs. The six-argument constructor takes the variant: 1 calls
 * QuoteItem and any other value calls F_2.g. The roles of number and bits swap between these
 * cases, and the casts in invoke assume the stored values match the variant.
 */
package app.stance.ui;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;

import P5.F_2;

import java.util.List;

import app.input.LetterQuoteView;

import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrapperLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In variant 0 this is the int argument to QuoteTabs; in every other variant it is the changed
     * word fed to P.d_2.X.
     */
    public final int number;
    /**
     * Variant 0 uses this as the changed word with bit 0 set; the other variants pass it unchanged
     * as the last argument.
     */
    public final int bits;

    public WrapperLambda(Object first, androidx.compose.ui.Modifier second, Object third, int number, int bits, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
        this.bits = bits;
    }

    /**
     * This constructor fixes variant 0 and stores a Function1 in second and a Function0 in third,
     * the types that QuoteTabs is given.
     */
    public WrapperLambda(List first, int number, Function1 second, Function0 third, int bits) {
        this.variant = 0;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        switch (variant) {
            case 0:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).intValue();
                    int flags = P.d_2.X(this.bits | 1);
                    LetterQuoteView.QuoteTabs((List) first, number, (Function1) second, (Function0) this.third, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).getClass();
                    // Here number supplies the changed word, so number 4 becomes X(5), while bits
                    // is passed on raw.
                    int flags = P.d_2.X(number | 1);
                    X.b_2 content = (X.b_2) this.third;
                    int defaults = this.bits;
                    LetterQuoteView.QuoteItem((ColumnScope) first, (androidx.compose.ui.Modifier) second, content, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).getClass();
                    int flags = P.d_2.X(number | 1);
                    TextStyle textStyle = (TextStyle) this.third;
                    int defaults = this.bits;
                    F_2.g((String) first, (androidx.compose.ui.Modifier) second, textStyle, composer, flags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
