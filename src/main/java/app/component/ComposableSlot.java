/*
 * Three shared function objects that draw app content, picked by index: FIRST draws
 * DealAppRoot.Content, SECOND draws ThemeWidgets.Content around ComposableSlots.content, which is
 * itself built on FIRST, and THIRD or any other index draws LaunchScreen.Content. ComposableSlots
 * passes each of them into an X.b_2 value, and every call returns Unit.INSTANCE.
 */
package app.component;

import app.screens.LaunchScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.selrivel.deal.app.DealAppRoot;

import widgets.ThemeWidgets;

public final class ComposableSlot implements Function2 {
    public static final ComposableSlot FIRST = new ComposableSlot(0);
    public static final ComposableSlot SECOND = new ComposableSlot(1);
    public static final ComposableSlot THIRD = new ComposableSlot(2);
    public final int index;

    public ComposableSlot(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.index) {
            case 0:
                P.m_2 c = (P.m_2) o;
                int flags = ((Number) o1).intValue();
                // Content is drawn unless the low two bits of flags equal 2 and D() returns true,
                // in which case R() runs instead: flags 6 gives 6 & 3 = 2 and defers to D(), while
                // flags 1 gives 1 and always draws.
                if (((flags & 3) != 2) || !((P.q_2) c).D()) {
                    DealAppRoot.Content(0, c);
                }
                else {
                    ((P.q_2) c).R();
                }
                break;
            case 1:
                P.m_2 c1 = (P.m_2) o;
                int flags1 = ((Number) o1).intValue();
                if (((flags1 & 3) != 2) || !((P.q_2) c1).D()) {
                    X.b_2 content = ComposableSlots.content;
                    // The trailing 3072 marks the content as static and the three nulls take the
                    // callee's defaults.
                    ThemeWidgets.Content(null, null, null, content, c1, 3072);
                }
                else {
                    ((P.q_2) c1).R();
                }
                break;
            default:
                P.m_2 c2 = (P.m_2) o;
                int flags2 = ((Number) o1).intValue();
                if (((flags2 & 3) != 2) || !((P.q_2) c2).D()) {
                    LaunchScreen.Content(0, c2);
                }
                else {
                    ((P.q_2) c2).R();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
