/*
 * Renders one of nine composable bodies chosen by an integer `kind`, using two untyped captured
 * values. Each body casts them to the types it needs. Kinds 0, 6 and 7 draw a text button whose
 * click handler is remembered across recompositions. Kind 1 draws a callout with an accent bar,
 * and kind 2 draws a task checklist split into two sections. Kinds 3 to 5 hand rendering to
 * navigation or saveable-state content, and every other kind draws a rename text field bound to a
 * `MutableState<String>`. Passing values of the wrong type for a kind throws at composition time.
 */
package app.ui.review

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Bolt
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.outlined.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.model.TaskAccents
import app.theme.DealStatus
import app.theme.DealStatusColor
import app.theme.DealTheme
import app.ui.callbacks.StateClickHandler
import app.ui.callbacks.StateUpdateHandler
import app.ui.forms.FormButtonLabels
import app.ui.handlers.ClickHandler
import app.ui.icons.heartIcon
import app.ui.icons.infoIcon
import app.ui.panels.PanelButtonLabels
import app.ui.widgets.SectionDivider
import app.ui.widgets.SectionHeader
import app.ui.widgets.TaskRow
import app.ui.widgets.warningIcon
import com.selrivel.deal.data.model.SummaryCard
import com.selrivel.deal.data.model.TaskItem

/**
 * Composable body selected by [kind], working on the two captured values [first] and [second].
 */
class ReviewContentLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Built once per instance, but `kind` is checked each time it composes. The casts are
     * unchecked, so a wrong generic argument (for example a list of another element type) fails
     * only when an element is used, while a wrong outer type fails at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        when (kind) {
            // `first` must be a `ReviewActions` and `second` a `MutableState`. The handler is
            // remembered with only `actions` as its key, so a new state object passed alongside
            // the same actions keeps the old handler.
            0 -> {
                val actions = first as ReviewActions
                val onClick: () -> Unit = remember(actions) {
                    ClickHandler(actions, 4, second as MutableState<*>)
                }
                TextButton(onClick = onClick, content = ReviewButtonLabels.label)
            }
            // Draws a callout. On the left is an accent bar, to its right a column with an
            // optional header row and an optional body.
            1 -> {
                val style = first as DealStatusColor
                val callout = second as SummaryCard.Callout
                Row(
                    horizontalArrangement = Arrangement.spacedBy(DealTheme.spacing.medium),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The bar is 3dp wide with a 1.5dp corner radius, half its width, so both ends
                    // are fully rounded. It is at least 32dp tall and stretches to the row's
                    // height.
                    Spacer(
                        Modifier.width(3.dp)
                            .heightIn(min = 32.dp)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(1.5.dp))
                            .background(style.accent),
                    )
                    Column(verticalArrangement = Arrangement.spacedBy(DealTheme.spacing.small)) {
                        // The header row appears if either the icon key or the title is non-empty.
                        // For example, icon "bolt" with an empty title shows the icon alone.
                        if (!callout.icon.isNullOrEmpty() || callout.title.isNotEmpty()) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(DealTheme.spacing.small),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Maps the callout's icon key to a vector icon; a missing or empty key shows none
                                val icon: ImageVector? = when (callout.icon) {
                                    // Unknown keys fall back to the same info icon as
                                    // "info.circle", so only a null or empty key leaves the header
                                    // without an icon.
                                    null, "" -> null
                                    "bolt", "bolt.fill" -> Icons.Outlined.Bolt
                                    "checkmark", "checkmark.seal" -> Icons.Outlined.Verified
                                    "heart" -> heartIcon()
                                    "lightbulb" -> Icons.Outlined.Lightbulb
                                    "exclamationmark.triangle", "exclamationmark.octagon" -> warningIcon()
                                    "info.circle" -> infoIcon()
                                    else -> infoIcon()
                                }
                                if (icon != null) {
                                    Icon(icon, contentDescription = null, tint = style.accent)
                                }
                                if (callout.title.isNotEmpty()) {
                                    Text(
                                        callout.title,
                                        color = DealTheme.colors.textPrimary,
                                        style = DealTheme.typography.title,
                                    )
                                }
                            }
                        }
                        // With an empty body, icon and title, the callout draws only the accent
                        // bar.
                        if (callout.body.isNotEmpty()) {
                            Text(
                                callout.body,
                                color = DealTheme.colors.textSecondary,
                                style = DealTheme.typography.body,
                            )
                        }
                    }
                }
            }
            // `first` holds the high-priority tasks and `second` the regular ones. Each non-empty
            // list gets a header with its count, then one row per task in list order.
            2 -> {
                val highPriority = first as List<TaskItem>
                val regular = second as List<TaskItem>
                Column(verticalArrangement = Arrangement.spacedBy(DealTheme.spacing.medium)) {
                    Text("待核实清单", color = DealTheme.colors.textPrimary, style = DealTheme.typography.title)
                    SectionDivider()
                    if (highPriority.isNotEmpty()) {
                        SectionHeader("高优先级", highPriority.size, DealStatus.DANGER)
                        highPriority.forEach { task ->
                            TaskRow(task, TaskAccents.danger)
                        }
                    }
                    if (regular.isNotEmpty()) {
                        // The small gap is added only when both sections are shown, so a checklist
                        // with only regular tasks starts straight at its header.
                        if (highPriority.isNotEmpty()) {
                            Spacer(Modifier.height(DealTheme.spacing.small))
                        }
                        SectionHeader("常规", regular.size, DealStatus.NEUTRAL)
                        regular.forEach { task ->
                            TaskRow(task, TaskAccents.primary)
                        }
                    }
                    // The empty-state message appears only when both lists are empty, so it never
                    // shows next to a section.
                    if (highPriority.isEmpty() && regular.isEmpty()) {
                        Text(
                            "当前未发现需要核实的事项",
                            color = DealTheme.colors.textTertiary,
                            style = DealTheme.typography.body,
                        )
                    }
                }
            }
            // Dialog destinations render their own content for the given back stack entry.
            3 -> (first as DialogNavigator.Destination).content(second as NavBackStackEntry)
            // The holder wraps the composable passed in `second`.
            4 -> (first as SaveableStateHolder).SaveableStateProvider(second as @Composable () -> Unit)
            // The entry's destination must be a `ComposeNavigator.Destination`. Its content
            // receives the animated scope from `second` together with the entry.
            5 -> {
                val entry = first as NavBackStackEntry
                (entry.destination as ComposeNavigator.Destination).content(second as AnimatedContentScope, entry)
            }
            // `first` is a no-argument action. The handler is keyed only on that action, so
            // swapping the state object alone does not rebuild it.
            6 -> {
                val action = first as () -> Unit
                val onClick: () -> Unit = remember(action) {
                    StateClickHandler(action, second as MutableState<*>, 1)
                }
                TextButton(onClick = onClick, content = PanelButtonLabels.label)
            }
            // Unlike kinds 0 and 6, this handler is keyed on both the callback and the state, so
            // changing either one creates a new handler.
            7 -> {
                val callback = first as Function1<*, *>
                val state = second as MutableState<*>
                val onClick: () -> Unit = remember(callback, state) {
                    ClickHandler(16, callback, state)
                }
                TextButton(onClick = onClick, content = FormButtonLabels.label)
            }
            else -> {
                // Covers every `kind` outside 0 to 7, negatives included. `name` appears only in
                // the message, and the edited text lives in `state`.
                val name = first as String
                val state = second as MutableState<String>
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("该录音中所有「${name}」将被一并替换为新名称", style = DealTheme.typography.description)
                    // Reading `state.value` during composition subscribes this body to the state,
                    // so every accepted edit recomposes the field with the new text.
                    val value = state.value
                    // Keystrokes go through a handler that is remembered per state object, instead
                    // of being written to the state here.
                    val onValueChange: (String) -> Unit = remember(state) { StateUpdateHandler(state, 10) }
                    BasicTextField(
                        value = value,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth()
                            .border(1.dp, DealTheme.colors.border, RoundedCornerShape(6.dp))
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        textStyle = DealTheme.typography.body.copy(color = DealTheme.colors.textPrimary),
                    )
                }
            }
        }
    }

    /**
     * Every call is passed on to `content` unchanged, composer and change flags included.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda runs as a (Composer, Int) -> Unit
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
