/*
 * Turns one section's raw model output into Compose UI. renderRawSummary chooses a path by the
 * section's render kind. Structured output has any code fence stripped and is decoded into a
 * SummaryDeck, and renderCard then maps each card to its view. Markdown and text output, and
 * structured output that yields no cards, go to SummaryWidgets. renderColumn gives many card views
 * the same full-width column with horizontal card margin, and nothing here holds state beyond the
 * arguments and LocalDimens.
 */
package app.stance.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.stance.text.SummaryWidgets
import app.theme.LocalDimens
import app.document.RenderKind
import com.selrivel.deal.data.model.SummaryCard
import com.selrivel.deal.data.model.SummaryCard.BulletHighlights
import com.selrivel.deal.data.model.SummaryCard.Callout
import com.selrivel.deal.data.model.SummaryCard.EntityCard
import com.selrivel.deal.data.model.SummaryCard.Intel
import com.selrivel.deal.data.model.SummaryCard.Letter
import com.selrivel.deal.data.model.SummaryCard.Markdown
import com.selrivel.deal.data.model.SummaryCard.MetricGauge
import com.selrivel.deal.data.model.SummaryCard.Negotiation
import com.selrivel.deal.data.model.SummaryCard.NextSteps
import com.selrivel.deal.data.model.SummaryCard.Persona
import com.selrivel.deal.data.model.SummaryCard.PriorityBoard
import com.selrivel.deal.data.model.SummaryCard.QaPair
import com.selrivel.deal.data.model.SummaryCard.Quote
import com.selrivel.deal.data.model.SummaryCard.Situation
import com.selrivel.deal.data.model.SummaryCard.StageTable
import com.selrivel.deal.data.model.SummaryCard.TagCloud
import com.selrivel.deal.data.model.SummaryDeck
import com.selrivel.deal.data.model.SummarySection
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

@Composable
fun renderCard(card: SummaryCard) {
    // Each card subtype maps to one view. Callout through Markdown are wrapped in renderColumn for
    // the card margin, while the first seven are called bare and get no margin from here.
    when (card) {
        is Situation     -> app.stance.situation.SituationCardView(card)
        is Persona       -> app.stance.intel.PersonaIntelView(card.personas)
        is Negotiation   -> app.stance.situation.NegotiationInsightView(card)
        is NextSteps     -> app.stance.text.NextStepsView(card)
        is Intel         -> app.stance.intel.IntelContactView(card)
        is Letter        -> app.input.LetterView(card)
        is Quote         -> app.input.QuoteView(card.items)
        is Callout       -> renderColumn { app.input.CalloutCard(card) }
        is BulletHighlights -> renderColumn { app.input.BulletHighlightsCard(card) }
        is StageTable    -> renderColumn { app.input.StageTableCard(card) }
        is MetricGauge   -> renderColumn { app.input.MetricGaugeCard(card) }
        is TagCloud      -> renderColumn { app.input.TagCloudCard(card) }
        is QaPair        -> renderColumn { app.input.QaPairCard(card) }
        is PriorityBoard -> renderColumn { app.input.PriorityBoardCard(card) }
        is EntityCard    -> renderColumn { app.input.EntityCardCard(card) }
        is Markdown      -> renderColumn { app.input.MarkdownCardCard(card) }
    }
}

/**
 * Renders one section's raw model output. Structured sections are parsed as a JSON deck; Markdown
 * and text sections go straight to SummaryWidgets.
 */
@Composable
fun renderRawSummary(raw: String, section: SummarySection) {
    when (section.renderKind) {
        RenderKind.structured -> {
            // Strip a surrounding Markdown code fence, if any
            var cleaned = raw.trim()
            // The whole first line is dropped, so a language tag goes too: "```json\n{...}\n```"
            // becomes "{...}\n```". A fence with no newline after it is left in place.
            if (cleaned.startsWith("```")) {
                val newline = cleaned.indexOf('\n')
                if (newline >= 0) {
                    cleaned = cleaned.substring(newline + 1)
                }
            }
            // endsWith has already matched, so lastIndexOf always finds this closing fence;
            // "{...}\n```" becomes "{...}\n", which the trim below turns into "{...}".
            if (cleaned.endsWith("```")) {
                val fence = cleaned.lastIndexOf("```")
                if (fence >= 0) {
                    cleaned = cleaned.substring(0, fence)
                }
            }
            cleaned = cleaned.trim()

            // Fall back to decoding cards one by one; undecodable cards are shown as raw Markdown
            val deck = runCatching { SummaryDeck.json.decodeFromString<SummaryDeck>(cleaned) }.getOrNull()
                ?: runCatching { SummaryDeck.json.parseToJsonElement(cleaned) as? JsonObject }.getOrNull()
                    ?.let { root ->
                        (root["cards"] as? JsonArray)?.mapNotNull { element ->
                            (element as? JsonObject)?.let { obj ->
                                runCatching { SummaryDeck.json.decodeFromJsonElement<SummaryCard>(obj) }.getOrNull()
                                    ?: Markdown(obj.toString())
                            }
                        }
                    }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { SummaryDeck(it) }
            // deck is built from a whole-document decode first. If that fails, each object in a
            // top-level cards array is decoded alone; a failed card becomes Markdown holding its
            // JSON text, and a non-object entry is dropped. An empty result gives null. A deck
            // decoded whole but with no cards also falls through to the raw path here.
            if (deck != null && deck.cards.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(LocalDimens.current.cardSpacing)
                ) {
                    deck.cards.forEach { renderCard(it) }
                }
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalDimens.current.cardMargin),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // raw is passed, not cleaned, so a fence around undecodable output is shown as
                    // it came.
                    SummaryWidgets(raw)
                }
            }
        }

        // Same layout as renderColumn, written out inline.
        RenderKind.markdown, RenderKind.text -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimens.current.cardMargin),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SummaryWidgets(raw)
            }
        }
    }
}

@Composable
fun renderColumn(content: @Composable () -> Unit) {
    // Full width with horizontal cardMargin, and content stacked from the top-left.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimens.current.cardMargin),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
