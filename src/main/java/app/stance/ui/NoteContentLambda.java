package app.stance.ui;

import O5.G_2;

import com.selrivel.deal.data.model.VoiceNote;

import java.util.List;
import java.util.Map;
import java.util.Set;

import situation.SituationCardView;

/**
 * Restart lambda that re-invokes SectionContent with the captured arguments; both variants do the
 * same work.
 */
public final class NoteContentLambda implements c6.e_2 {
    public final int variant;
    public final VoiceNote note;
    public final List sections;
    public final int index;
    public final Map cards;
    public final Set failedTags;
    public final c6.c_2 onSelect;
    public final int changed;

    public NoteContentLambda(VoiceNote note, List sections, int index, Map cards, Set failedTags, c6.c_2 onSelect, int changed, int variant) {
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
        switch (variant) {
            case 0:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).intValue();
                    // Sets the low bit of the captured changed mask before passing it on, so the
                    // call is made with bit 0 set.
                    int flags = P.d_2.X(changed | 1);
                    SituationCardView.SectionContent(note, sections, index, cards, failedTags, onSelect, composer, flags);
                    return G_2.a;
                }
            default:
                {
                    P.m_2 composer = (P.m_2) m;
                    ((Integer) i).intValue();
                    int flags = P.d_2.X(changed | 1);
                    SituationCardView.SectionContent(note, sections, index, cards, failedTags, onSelect, composer, flags);
                    return G_2.a;
                }
        }
    }
}
