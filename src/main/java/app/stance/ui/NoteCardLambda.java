package app.stance.ui;

import O5.G_2;

import com.selrivel.deal.data.model.VoiceNote;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.llm.LlmProvider;

import situation.SituationCardView;

/**
 * Restart lambda for NoteCard, which carries two separate changed masks.
 */
public final class NoteCardLambda implements c6.e_2 {
    public final VoiceNote note;
    public final List sections;
    public final Map cards;
    public final Set failedTags;
    public final int selectedIndex;
    public final c6.c_2 onSectionSelect;
    public final String query;
    public final c6.c_2 onQueryChange;
    public final LlmProvider provider;
    public final c6.c_2 onProviderChange;
    public final c6.c_2 onCardRequest;
    public final c6.a_2 onBack;
    public final int changed;
    public final int changed1;

    public NoteCardLambda(VoiceNote note, List sections, Map cards, Set failedTags, int selectedIndex, c6.c_2 onSectionSelect, String query, c6.c_2 onQueryChange, LlmProvider provider, c6.c_2 onProviderChange, c6.c_2 onCardRequest, c6.a_2 onBack, int changed, int changed1) {
        this.note = note;
        this.sections = sections;
        this.cards = cards;
        this.failedTags = failedTags;
        this.selectedIndex = selectedIndex;
        this.onSectionSelect = onSectionSelect;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.provider = provider;
        this.onProviderChange = onProviderChange;
        this.onCardRequest = onCardRequest;
        this.onBack = onBack;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        P.m_2 composer = (P.m_2) m;
        ((Integer) i).intValue();
        // Only the first mask gets bit 0 forced on; changed1 is passed through P.d_2.X unchanged.
        int flags = P.d_2.X(changed | 1);
        int flags1 = P.d_2.X(changed1);
        SituationCardView.NoteCard(note, sections, cards, failedTags, selectedIndex, onSectionSelect, query, onQueryChange, provider, onProviderChange, onCardRequest, onBack, composer, flags, flags1);
        return G_2.a;
    }
}
