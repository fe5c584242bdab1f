/*
 * Composable body that re-invokes SituationCardView.NoteCard with all twelve values captured at
 * construction, from the voice note, sections and card map through to the back callback. It builds
 * two flag words: changed has bit 0 set before it goes through P.d_2.X, while changed1 goes
 * through P.d_2.X unchanged. The composer comes from the first argument, the second argument is
 * only cast to Integer, and the result is Unit.
 */
package app.stance.ui;

import kotlin.Unit;

import com.selrivel.deal.data.model.VoiceNote;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.llm.LlmProvider;

import situation.SituationCardView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoteCardLambda implements Function2 {
    public final VoiceNote note;
    public final List sections;
    public final Map cards;
    public final Set failedTags;
    public final int selectedIndex;
    public final Function1 onSectionSelect;
    public final String query;
    public final Function1 onQueryChange;
    public final LlmProvider provider;
    public final Function1 onProviderChange;
    public final Function1 onCardRequest;
    public final Function0 onBack;
    public final int changed;
    public final int changed1;

    public NoteCardLambda(VoiceNote note, List sections, Map cards, Set failedTags, int selectedIndex, Function1 onSectionSelect, String query, Function1 onQueryChange, LlmProvider provider, Function1 onProviderChange, Function1 onCardRequest, Function0 onBack, int changed, int changed1) {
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
        int flags = P.d_2.X(changed | 1);
        // Unlike the first flag word, this one does not have bit 0 forced, so changed1 of 0
        // reaches P.d_2.X as 0.
        int flags1 = P.d_2.X(changed1);
        // The argument order must match NoteCard's parameters exactly. Four of the callbacks share
        // the raw Function1 type, so swapping any two of them would still compile.
        SituationCardView.NoteCard(note, sections, cards, failedTags, selectedIndex, onSectionSelect, query, onQueryChange, provider, onProviderChange, onCardRequest, onBack, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
