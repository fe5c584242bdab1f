/*
 * Composable body that re-invokes SituationCardView.SectionContent with the captured note,
 * sections, index, card map, failed tag set and selection callback. The two switch branches are
 * identical, so the variant does not change the call. The first argument becomes the composer, the
 * second is only cast to Integer, and changed | 1 passed through P.d_2.X becomes the flags.
 */
package app.stance.ui;

import kotlin.Unit;

import com.selrivel.deal.data.model.VoiceNote;

import java.util.List;
import java.util.Map;
import java.util.Set;

import situation.SituationCardView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoteContentLambda implements Function2 {
    public final int variant;
    public final VoiceNote note;
    public final List sections;
    /**
     * The index is passed on as it is, and this class does no range check against sections.
     */
    public final int index;
    public final Map cards;
    public final Set failedTags;
    public final Function1 onSelect;
    public final int changed;

    public NoteContentLambda(VoiceNote note, List sections, int index, Map cards, Set failedTags, Function1 onSelect, int changed, int variant) {
        this.variant = variant;
        this.note = note;
        this.sections = sections;
        this.index = index;
        this.cards = cards;
        this.failedTags = failedTags;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        // Both branches make the same call, so any variant value, including unexpected ones,
        // behaves exactly like 0.
        switch (variant) {
            case 0:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).intValue();
                    // Bit 0 is always set here, so changed 2 becomes X(3).
                    int flags = P.d_2.X(changed | 1);
                    SituationCardView.SectionContent(note, sections, index, cards, failedTags, onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).intValue();
                    int flags = P.d_2.X(changed | 1);
                    SituationCardView.SectionContent(note, sections, index, cards, failedTags, onSelect, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
