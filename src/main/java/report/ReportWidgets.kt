package report

import app.input.EntityCardCard
import app.input.MetricGaugeCard
import app.input.PriorityBoardCard
import app.input.QaPairCard
import app.input.StageTableCard
import app.input.TagCloudCard
import com.selrivel.deal.data.model.EntityInfo
import com.selrivel.deal.data.model.MetricItem
import com.selrivel.deal.data.model.QAItem
import com.selrivel.deal.data.model.StageRow
import com.selrivel.deal.data.model.SummaryCard
import com.selrivel.deal.data.model.TagItem
import com.selrivel.deal.data.model.TaskItem
import facade.composeContent

/**
 * The summary card bodies in the compiled form the compiled lambdas call them (composer passed
 * explicitly): each draws the [app.input] card of the same kind from the card's list. The card composable
 * compares its own arguments, so the caller's changed mask is not handed on.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object ReportWidgets {
    /**
     * The list casts are unchecked: elements are not verified here, so a wrong type fails only
     * inside the card when an item is read.
     */
    @JvmStatic
    fun StageTable(rows: List<*>, composer: P.m_2, changed: Int) =
        composeContent(composer) { StageTableCard(SummaryCard.StageTable(rows as List<StageRow>)) }

    /**
     * changed is dropped in every wrapper; composer goes only to composeContent.
     */
    @JvmStatic
    fun MetricGauge(gauge: List<*>, composer: P.m_2, changed: Int) =
        composeContent(composer) { MetricGaugeCard(SummaryCard.MetricGauge(gauge as List<MetricItem>)) }

    @JvmStatic
    fun TagCloud(tags: List<*>, composer: P.m_2, changed: Int) =
        composeContent(composer) { TagCloudCard(SummaryCard.TagCloud(tags as List<TagItem>)) }

    /**
     * An empty list still builds and draws the card; these wrappers make no empty check.
     */
    @JvmStatic
    fun QaPairs(items: List<*>, composer: P.m_2, changed: Int) =
        composeContent(composer) { QaPairCard(SummaryCard.QaPair(items as List<QAItem>)) }

    /** 重要事项在前，其余在后。 */
    @JvmStatic
    fun PriorityBoard(high: List<*>, normal: List<*>, composer: P.m_2, changed: Int) =
        composeContent(composer) { PriorityBoardCard(SummaryCard.PriorityBoard(high as List<TaskItem>, normal as List<TaskItem>)) }

    /**
     * EntityRow and TaskRow below take one item already typed, so they need no cast.
     */
    @JvmStatic
    fun EntityCard(entities: List<*>, composer: P.m_2, changed: Int) =
        composeContent(composer) { EntityCardCard(SummaryCard.EntityCard(entities as List<EntityInfo>)) }
    /** One entity row ([app.input.EntityRow]). */
    @JvmStatic
    fun EntityRow(entity: EntityInfo, composer: P.m_2, changed: Int) = composeContent(composer) { app.input.EntityRow(entity) }

    /** One task line of the priority board ([app.input.TaskRow]). */
    @JvmStatic
    fun TaskRow(task: TaskItem, composer: P.m_2, changed: Int) = composeContent(composer) { app.input.TaskRow(task) }
}

