/*
 * Composable body that re-invokes SituationCardView.SectionList with the list, selected index,
 * provider, click callback and modifier captured at construction. The two switch branches run
 * identical code, so the variant has no effect on the call. The first argument becomes the
 * composer, the second is only cast to Integer, and changed | 1 passed through P.d_2.X becomes the
 * flags.
 */
package app.stance.ui;

import kotlin.Unit;

import java.util.List;

import app.llm.LlmProvider;

import situation.SituationCardView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    /**
     * The variant is stored and switched on, but branch 0 and the default branch match line for
     * line, so every value produces the same call.
     */
    public final int variant;
    public final List items;
    /**
     * The selected index is forwarded as it is, and this class does no bounds check against items.
     */
    public final int selectedIndex;
    public final LlmProvider provider;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ListSectionLambda(List items, int selectedIndex, LlmProvider provider, Function0 onClick, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.provider = provider;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        switch (variant) {
            case 0:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).getClass();
                    // Setting bit 0 here means that changed 0 reaches P.d_2.X as 1.
                    int flags = P.d_2.X(changed | 1);
                    // The locals refer to the same objects as the fields, so the call receives
                    // exactly what the constructor stored.
                    List items = this.items;
                    Function0 onClick = this.onClick;
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    SituationCardView.SectionList(items, selectedIndex, provider, onClick, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).getClass();
                    int flags = P.d_2.X(changed | 1);
                    List items = this.items;
                    Function0 onClick = this.onClick;
                    androidx.compose.ui.Modifier modifier = this.modifier;
                    SituationCardView.SectionList(items, selectedIndex, provider, onClick, modifier, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
