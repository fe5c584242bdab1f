/*
 * Acts as one flow collector whose behavior is chosen by kind, with arguments and object carrying
 * the per-kind targets that each emit casts and updates. The interaction kinds keep a running list
 * or counter of open interactions and derive flags, a pressed state or a hover state from it on
 * every value. Kind 1 turns extraction events into view-model state and parses the completed spec
 * JSON into titled field sections. Kind 2 reshapes user templates and forwards them downstream,
 * and kinds 7 and 8 wrap downstream emission or stop at the first match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import catalog.TemplateItem
import com.selrivel.deal.service.template.UserTemplateStore
import extraction.ExtractionCompleted
import extraction.ExtractionEvent
import extraction.ExtractionFailed
import extraction.ExtractionProgress
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import material.SwitchThumbNode
import app.report.DoneState
import report.ExtractingState
import report.FailedState
import report.FieldOrder
import report.ProgressState
import report.ReportViewModel
import ripple.InteractionStateLayer
import ripple.RippleIndicationInstance
import ripple.RippleInteractionNode
import ripple.createRippleContainer
import selection.MagnifierSpringSpec
import templates.TemplateRepository

/**
 * 多种流收集逻辑，按 kind 区分：
 * 0 交互状态位；1 抽取事件；2 用户模板列表；3 放大镜位置；4、5 水波纹；
 * 6 按压计数；7 记录下游异常；8 首个满足条件的值；9 订阅数启动；其他 悬停状态。
 */
class ReportFlowHandler(
    val arguments: Any?,
    val kind: Int,
    val `object`: Any?,
) : FlowCollector<Any?> {
    /**
     * Builds the kind 8 collector, with the predicate as arguments and the result holder as
     * object, to match the casts in that branch.
     */
    constructor(
        predicate: suspend (Any?) -> Boolean,
        result: Ref.ObjectRef<Any?>,
    ) : this(predicate, 8, result)

    /** 订阅数首次大于 0 时发出一次 START。 */
    suspend fun onSubscriptionCount(count: Int) {
        // Counts of zero or less are ignored, and the shared flag lets START go out only once, so
        // the sequence 0, 2, 1, 3 emits only on the 2.
        if (count > 0) {
            val started = arguments as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (`object` as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * Each kind expects its own runtime types for arguments and object. A mismatch fails
     * with a ClassCastException on the first emit.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Keeps the list of open focus, hover and press starts, and each end event removes the
            // exact start object it refers to.
            0 -> {
                val interaction = value as Interaction
                val handler =
                    interaction is FocusInteraction.Focus ||
                        interaction is HoverInteraction.Enter ||
                        interaction is PressInteraction.Press
                val target = arguments as MutableObjectList<Interaction>
                if (handler) {
                    target.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    target.remove(interaction.focus)
                } else if (interaction is HoverInteraction.Exit) {
                    target.remove(interaction.enter)
                } else if (interaction is PressInteraction.Release) {
                    target.remove(interaction.press)
                } else if (interaction is PressInteraction.Cancel) {
                    target.remove(interaction.press)
                }
                // 悬停=1，聚焦=2，按压=4
                var flags = 0
                val holder = `object` as InteractionStateHolder
                // The flags are rebuilt from the whole list on every value, so a bit stays set
                // while any matching start is open; hover plus press gives 1 | 4 = 5, and
                // releasing the press leaves 1.
                target.forEach { current ->
                    if (current is FocusInteraction.Focus) {
                        flags = flags or 2
                    } else if (current is HoverInteraction.Enter) {
                        flags = flags or 1
                    } else if (current is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                holder.interactionFlags.intValue = flags
            }

            // Kind 1 applies extraction events to the view model held in arguments, and on
            // completion it first sets the boolean holder in object to true.
            1 -> {
                value as ExtractionEvent
                arguments as ReportViewModel
                when (value) {
                    is ExtractionProgress -> {
                        arguments.progress.value = ProgressState(value.progress, value.stage, value.message)
                        // The status moves to ExtractingState only for the fact-extraction stage
                        // and is not rewritten if it is already there; other stages only update
                        // progress.
                        if (value.stage == "extracting_facts" && arguments.mutableStatus.value !is ExtractingState) {
                            arguments.mutableStatus.value = ExtractingState
                        }
                        value.templateId?.let { arguments.templateId = it }
                    }

                    is ExtractionCompleted -> {
                        (`object` as Ref.BooleanRef).element = true
                        arguments.template = value.template
                        arguments.templateId = value.templateId
                        // An empty spec is stored and parsed as an empty object, which yields no
                        // sections.
                        val raw = value.specJson.ifEmpty { "{}" }
                        arguments.completionSpecJson = raw
                        // Malformed JSON, or a root that is not an object, gives null, and the
                        // sections map is then left empty instead of raising an error.
                        val sectionsRaw =
                            try {
                                arguments.json.parseToJsonElement(raw) as? JsonObject
                            } catch (objectRef: Throwable) {
                                null
                            }
                        val root = sectionsRaw
                        val sections: Map<String, List<*>> =
                            if (root == null) {
                                emptyMap()
                            } else {
                                // Each object in the sections array that has a fields object
                                // becomes one entry keyed by its title, or by 其他 when the title is
                                // missing; a later section with the same title replaces the
                                // earlier one.
                                buildMap<String, List<*>> {
                                    (root["sections"] as? JsonArray)?.forEach { el ->
                                        val sec = el as? JsonObject ?: return@forEach
                                        val title = (sec["section_title"] as? JsonPrimitive)?.content ?: "其他"
                                        val fields = (sec["fields"] as? JsonObject) ?: return@forEach
                                        put(
                                            title,
                                            fields
                                                .map { (key, value) ->
                                                    ReportViewModel.toField(key, value)
                                                }.sortedWith(FieldOrder(1))
                                                .toList(),
                                        )
                                    }
                                    // Top-level keys outside this set count as loose fields only
                                    // when their value is an object that has a value key.
                                    val excluded =
                                        setOf(
                                            "template_name",
                                            "sections",
                                            "summary",
                                            "extraction_quality",
                                        )
                                    // For the root {"name":{"value":"A"},"x":1,"summary":{}} only
                                    // name survives. If nothing survives, no 主要字段 entry is added;
                                    // when the entry exists, it follows the titled sections.
                                    root.filterKeys { k -> k !in excluded }
                                        .mapNotNull { (k, v) ->
                                            val fv = (v as? JsonObject) ?: return@mapNotNull null
                                            if (fv["value"] == null) return@mapNotNull null
                                            ReportViewModel.toField(k, fv)
                                        }.takeIf { it.isNotEmpty() }
                                        ?.let { put("主要字段", it.sortedWith(FieldOrder(0)).toList()) }
                                }
                            }
                        // Sections and stats are published before the status changes, so they are
                        // already in place when the status does.
                        arguments.factSections.value = sections
                        arguments.statsState.value = value.fieldStats
                        arguments.mutableStatus.value = DoneState.a
                    }

                    is ExtractionFailed -> {
                        // A failure replaces only the status, and the progress, template fields
                        // and earlier sections keep their values.
                        arguments.mutableStatus.value = FailedState(value.message)
                    }
                }
            }

            // Kind 2 maps user templates to catalog items and emits the whole list to the
            // collector in arguments, taking the storage path from the repository in object.
            2 -> {
                val templates = value as List<UserTemplateStore.UserTemplate>
                val items =
                    templates.mapIndexed { i, template ->
                        val repository = `object` as TemplateRepository
                        // 去掉扩展名后，前三个字符作标题，其余作副标题
                        val base = Regex("\\.[^.]+$").replace(template.originalName, "")
                        // Only the last extension is stripped. For report.v2.pdf the base is
                        // report.v2, which gives title rep and subtitle ort.v2. A base of three
                        // characters leaves the subtitle empty, and a shorter base is all title.
                        val (title, subtitle) =
                            if (base.length <= 2) {
                                Pair(base, "")
                            } else {
                                val min = minOf(3, base.length)
                                Pair(base.substring(0, min), base.substring(min))
                            }
                        val filesDir = repository.fileStore.context.filesDir
                        // The path points into UserTemplates under the app files directory and
                        // uses the stored file name, not the original name.
                        val path = File(File(filesDir, "UserTemplates"), template.fileName).absolutePath
                        // Ids are the list index plus 1000, so the third template gets 1002.
                        TemplateItem(i + 1000, "我的模板", title, subtitle, 0, filePath = path)
                    }
                (arguments as FlowCollector<Any?>).emit(items)
            }

            // The magnifier springs only when both positions are specified and the y coordinate
            // changes, so a move along the same line snaps at once.
            3 -> {
                val target = value as Offset
                val animatable = arguments as Animatable<Offset, AnimationVector2D>
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (`object` as CoroutineScope).launch {
                        animatable.animateTo(target, MagnifierSpringSpec)
                    }
                } else {
                    // Snapping suspends inside emit, while the spring runs in its own coroutine
                    // from the scope in object, so collection continues during the animation.
                    animatable.snapTo(target)
                }
            }

            // Kind 4 adds a ripple on press, removes it from the stored host on release or cancel,
            // and sends every other interaction to the state layer.
            4 -> {
                val interaction = value as Interaction
                val instance = arguments as RippleIndicationInstance
                if (interaction is PressInteraction.Press) {
                    var container = instance.container
                    if (container == null) {
                        container = createRippleContainer(instance.view)
                        instance.container = container
                    }
                    val host = container.getRippleHost(instance)
                    host.addRipple(
                        interaction,
                        instance.bounded,
                        instance.rippleSize,
                        instance.rippleRadius,
                        instance.color.value,
                        instance.rippleAlpha.value.pressedAlpha,
                        instance.onInvalidateRipple,
                    )
                    // Storing the host lets a later release or cancel find the ripple to remove;
                    // with no stored host, those events do nothing.
                    instance.hostView.value = host
                } else if (interaction is PressInteraction.Release) {
                    instance.hostView.value?.removeRipple()
                } else if (interaction is PressInteraction.Cancel) {
                    instance.hostView.value?.removeRipple()
                } else {
                    instance.stateLayer.handleInteraction(interaction, `object` as CoroutineScope)
                }
            }

            5 -> {
                val interaction = value as Interaction
                val node = arguments as RippleInteractionNode
                // Press, release and cancel are all PressInteraction, so all three take the ripple
                // path, and they are queued while the node has no valid size.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.addPressRipple(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    var layer = node.stateLayer
                    // The state layer is created on the first non-press interaction, and draw is
                    // invalidated when it appears.
                    if (layer == null) {
                        layer = InteractionStateLayer(node.rippleAlpha, node.bounded)
                        node.invalidateDraw()
                        node.stateLayer = layer
                    }
                    layer.handleInteraction(interaction, `object` as CoroutineScope)
                }
            }

            // Kind 6 counts open presses and shows the switch thumb as pressed only while that
            // count is above zero.
            6 -> {
                val interaction = value as Interaction
                var pressed = true
                val counter = arguments as Ref.IntRef
                if (interaction is PressInteraction.Press) {
                    counter.element++
                } else if (interaction is PressInteraction.Release) {
                    counter.element--
                } else if (interaction is PressInteraction.Cancel) {
                    counter.element--
                }
                // Two presses followed by one release leave a count of 1, so the thumb stays
                // pressed, and any count of zero or below means released.
                if (counter.element <= 0) {
                    pressed = false
                }
                val thumb = `object` as SwitchThumbNode
                // Measurement is invalidated only when the pressed state actually flips.
                if (thumb.isPressed != pressed) {
                    thumb.isPressed = pressed
                    thumb.invalidateMeasurement()
                }
            }

            // Kind 7 forwards each value downstream; if that throws, it records the exception in
            // object and rethrows it, so collection still ends with the same error.
            7 -> {
                try {
                    (arguments as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (`object` as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }

            // Kind 8 stores only the first value the predicate accepts, and drops the values it
            // rejects. The abort exception carries this collector, so the side that catches it can
            // match the stop to this collection.
            8 -> {
                if ((arguments as suspend (Any?) -> Boolean)(value)) {
                    (`object` as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            9 -> onSubscriptionCount((value as Number).toInt())

            else -> {
                // Any other kind tracks open hovers, and the state in object stays true while at
                // least one enter has not yet been matched by its exit.
                val interaction = value as Interaction
                val hovers = arguments as ArrayList<Interaction>
                if (interaction is HoverInteraction.Enter) {
                    hovers.add(interaction)
                } else if (interaction is HoverInteraction.Exit) {
                    hovers.remove(interaction.enter)
                }
                (`object` as MutableState<Boolean>).value = !hovers.isEmpty()
            }
        }
    }
}
