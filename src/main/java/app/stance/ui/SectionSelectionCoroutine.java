/*
 * Coroutine body that asks onSelect to load the card for the section at a given index when that
 * card is still missing. invoke builds a fresh copy through create and runs invokeSuspend on it
 * directly. invokeSuspend checks that the index lies inside sections, reads that SummarySection's
 * tag, and applies three conditions before calling onSelect with the tag. invokeSuspend always
 * returns Unit.
 */
package app.stance.ui;

import kotlin.Unit;

import P5.I;

import com.selrivel.deal.data.model.SummarySection;
import com.selrivel.deal.data.model.VoiceNote;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SectionSelectionCoroutine extends U5.i_2 implements Function2<Object, Object, Object> {
    public final List $sections;
    public final int $index;
    public final Map $cards;
    public final Set $failedTags;
    public final VoiceNote $note;
    public final Function1 $onSelect;

    public SectionSelectionCoroutine(List sections, int index, Map cards, Set failedTags, VoiceNote note, Function1 onSelect, S5.d_2 completion) {
        super(2, completion);
        this.$sections = sections;
        this.$index = index;
        this.$cards = cards;
        this.$failedTags = failedTags;
        this.$note = note;
        this.$onSelect = onSelect;
    }

    @Override
    public final S5.d_2 create(Object value, S5.d_2 completion) {
        VoiceNote voiceNote = this.$note;
        Function1 onSelect = this.$onSelect;
        // create ignores value and copies all six captured values into the new instance, so each
        // run sees the values given at construction.
        return new SectionSelectionCoroutine(this.$sections, this.$index, this.$cards, this.$failedTags, voiceNote, onSelect, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SectionSelectionCoroutine coroutine = (SectionSelectionCoroutine) create((CoroutineScope) scope, (S5.d_2) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        T5.a_2 suspended = T5.a_2.COROUTINE_SUSPENDED;
        I.c0(result);
        int index = this.$index;
        // Both bounds are checked, so index -1 or an index equal to sections.size() skips all the
        // work; for example, with three sections only 0, 1 and 2 go on.
        if (index >= 0) {
            List sections = this.$sections;
            if (index < sections.size()) {
                String tag = ((SummarySection) sections.get(index)).tag;
                // only request a card that is neither loaded nor marked as failed
                if (this.$cards.get(tag) == null && !this.$failedTags.contains(tag) && !k6.r_2.K0(this.$note.getContent())) {
                    this.$onSelect.invoke(tag);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
