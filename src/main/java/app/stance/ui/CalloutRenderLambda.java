/*
 * Two-argument composable body that renders one SummaryCard with the widget for its kind. The
 * constructor stores the card and a variant number. invoke casts the first argument to a P.m_2
 * composer, and the variant decides both which SummaryCard subtype the card is cast to and which
 * widget gets its data. Every branch first tests the second argument's low bits and may call R()
 * on the composer instead of rendering, and each branch returns Unit.
 */
package app.stance.ui;

import kotlin.Unit;

import P5.I;

import com.selrivel.deal.data.model.SummaryCard;

import report.HighlightWidgets;
import report.ReportWidgets;

import summary.SummaryWidgets;
import kotlin.jvm.functions.Function2;

public final class CalloutRenderLambda implements Function2 {
    /**
     * Selects the card kind: 0 Callout, 1 BulletHighlights, 2 StageTable, 3 MetricGauge, 4
     * TagCloud, 5 QaPair, 6 PriorityBoard, 7 EntityCard, and any other value Markdown. It must
     * match the card's real subtype, or the cast in invoke throws ClassCastException.
     */
    public final int variant;
    public final SummaryCard card;

    public CalloutRenderLambda(SummaryCard card, int variant) {
        this.variant = variant;
        this.card = card;
    }

    @Override
    public final Object invoke(Object m, Object i) {
        switch (variant) {
            case 0:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    // When the second argument's two lowest bits equal 2 and D() on the composer
                    // returns true, R() is called and nothing is drawn; otherwise the card
                    // renders. Because && short-circuits, the cast to P.q_2 and the D() call
                    // happen only when the bit test passes. For example, 6 & 3 = 2 goes on to the
                    // D() check, while 7 & 3 = 3 renders directly.
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        // The Callout kind passes the whole card rather than one of its fields,
                        // with 0 as the last argument, as every branch here does.
                        I.a((SummaryCard.Callout) this.card, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        HighlightWidgets.BulletList(((SummaryCard.BulletHighlights) this.card).items, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        ReportWidgets.StageTable(((SummaryCard.StageTable) this.card).rows, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        ReportWidgets.MetricGauge(((SummaryCard.MetricGauge) this.card).gauge, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        ReportWidgets.TagCloud(((SummaryCard.TagCloud) this.card).tags, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        ReportWidgets.QaPairs(((SummaryCard.QaPair) this.card).items, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        SummaryCard.PriorityBoard priorityBoard = (SummaryCard.PriorityBoard) this.card;
                        // PriorityBoard is the only kind whose widget takes two fields, high and
                        // normal, in that order.
                        ReportWidgets.PriorityBoard(priorityBoard.high, priorityBoard.normal, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    P.m_2 composer = (P.m_2) m;
                    P.q_2 impl;
                    if ((((Number) i).intValue() & 3) == 2 && (impl = (P.q_2) composer).D()) {
                        impl.R();
                    } else {
                        ReportWidgets.EntityCard(((SummaryCard.EntityCard) this.card).entities, composer, 0);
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
                        // Any variant outside 0 to 7 ends up here, so such a card must be a
                        // Markdown card, and only its text is rendered.
                        SummaryWidgets.MarkdownText(((SummaryCard.Markdown) this.card).text, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
