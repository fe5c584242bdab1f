/*
 * Composable body that re-invokes one of thirteen item composables for a single stored item. The
 * variant chooses both the type the item is cast to and the target composable, which ranges from
 * summary cards and intel rows to chips, tasks, source labels and navigation. Each branch casts
 * the first argument to a P.m_2 composer, passes changed | 1 through P.d_2.X, and returns Unit.
 * The second argument is only cast to Integer and is otherwise ignored.
 */
package app.stance.ui;

import kotlin.Unit;

import P5.I;

import app.chat.ui.ArchiveChatScreen;

import com.selrivel.deal.data.model.ChipItem;
import com.selrivel.deal.data.model.EntityInfo;
import com.selrivel.deal.data.model.IntelEntry;
import com.selrivel.deal.data.model.LeverageAxis;
import com.selrivel.deal.data.model.ScriptItem;
import com.selrivel.deal.data.model.SummaryCard;

import persona.PersonaIntelView;

import app.screens.D0_2;

import report.ReportWidgets;

import situation.SituationCardView;

import summary.SummaryWidgets;
import kotlin.jvm.functions.Function2;

public final class ItemDispatchLambda implements Function2 {
    /**
     * Maps variants to item types: 0 SummaryCard, 1 X.b_2, 2 IntelEntry, 3 Negotiation, 4
     * ChipItem, 5 NextSteps, 6 ScriptItem, 7 LeverageAxis, 8 Callout, 9 EntityInfo, 10 TaskItem,
     * 11 SourceType, and any other value NavController. An item of the wrong type fails its cast
     * with ClassCastException.
     */
    public final int variant;
    /**
     * The item is typed only as Object, so the variant alone decides how it is read, and the
     * constructor must pair the two correctly.
     */
    public final Object item;
    public final int changed;

    public ItemDispatchLambda(Object item, int changed, int variant) {
        this.variant = variant;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        int variant = this.variant;
        P.m_2 composer = (P.m_2) m;
        // The cast runs before the switch, so a second argument that is not an Integer throws in
        // every branch. A null second argument passes the cast but throws at intValue or getClass.
        Integer changedArg = (Integer) i;
        switch (variant) {
            case 0:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    SummaryCardRenderer.renderCard((SummaryCard) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Variant 1 is the only branch that calls getClass rather than intValue on the
                    // argument; either call throws on null.
                    changedArg.getClass();
                    int flags = P.d_2.X(changed | 1);
                    SummaryCardRenderer.renderColumn((X.b_2) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    PersonaIntelView.IntelEntryRow((IntelEntry) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    SituationCardView.NegotiationCard((SummaryCard.Negotiation) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    SituationCardView.Chip((ChipItem) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    SummaryWidgets.NextSteps((SummaryCard.NextSteps) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    SummaryWidgets.ScriptItemRow((ScriptItem) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    SituationCardView.LeverageAxisRow((LeverageAxis) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    I.a((SummaryCard.Callout) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    ReportWidgets.EntityRow((EntityInfo) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    ReportWidgets.TaskRow((com.selrivel.deal.data.model.TaskItem) item, composer, flags);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    ArchiveChatScreen.SourceLabel((app.document.SourceType) item, composer, flags);
                    return Unit.INSTANCE;
                }
            // Any variant above 11 is treated as a NavController item.
            default:
                {
                    // Negative variants also reach this branch, not only variants above 11.
                    changedArg.intValue();
                    int flags = P.d_2.X(changed | 1);
                    D0_2.h((androidx.navigation.NavController) item, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
