/*
 * Implements a three-argument function reference whose kind picks the operation run on the bound
 * receiver. Kind 0 starts a drag from a FocusHostView with a decoration shadow. Kind 1 replaces
 * one fact value in the generated report sections, and the remaining kinds forward a value to a
 * StateHandler's callback through ErrorHandlers. Kinds above 2 all take the last branch, which
 * unwraps a ResultWrapper first.
 */
package app.ui.bridge

import app.channels.FailureMarker
import app.channels.ResultWrapper
import app.channels.StateHandler
import app.collections.CollectionUtils2
import app.collections.MapUtils
import app.context.CoroutineContextHolder
import app.density.DensityScale
import app.handlers.ErrorHandlers
import app.layout.PackedSize
import app.report.FactField
import app.report.GeneratedReportViewModel
import app.util.functions.Callback3
import app.util.functions.UnaryFunction
import dragdrop.DecorationShadowBuilder
import app.channels.value
import app.layout.packedValue
import kotlinx.coroutines.flow.getValue
import kotlinx.coroutines.flow.updateState

class BoundFunction3(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>,
    methodName: String,
    methodSignature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, ownerClass, methodName, methodSignature, flags), Callback3 {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (kind) {
            0 -> {
                // The first argument's type has no instances, so only null gets through
                if (arg1 != null) {
                    throw ClassCastException()
                }
                // The shadow builder gets a DensityScale built from the display density and font
                // scale, plus the packed decoration size and the draw callback, which may be null;
                // this branch returns whatever startDragAndDrop returns.
                val decorationSize = (arg2 as PackedSize).packedValue
                val drawDecoration = arg3 as UnaryFunction?
                val view = receiver as FocusHostView
                val resources = view.context.resources
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val densityScale = DensityScale(density, fontScale)
                val shadowBuilder = DecorationShadowBuilder(densityScale, decorationSize, drawDecoration)
                DragAndDropStarter.INSTANCE.startDragAndDrop(view, null, shadowBuilder)
            }
            1 -> {
                val sectionKey = arg1 as String
                val index = (arg2 as Number).toInt()
                val newValue = arg3 as String
                val viewModel = receiver as GeneratedReportViewModel
                val sectionsState = viewModel.sectionsState
                // The map and the list are copied, so the old state value is never changed in
                // place. The edited field keeps its key, confidence, evidence and type, takes
                // newValue and gets true as its last flag; index 2 of a section replaces only that
                // entry.
                val sections = MapUtils.copyMap(sectionsState.getValue() as Map<String, Any?>)
                val fields = sections[sectionKey] as List<Any?>?
                if (fields != null) {
                    val mutableFields = CollectionUtils2.toMutableList(fields)
                    // An unknown section or an index outside the list leaves the state as it was,
                    // but the call still returns Unit.
                    if (index >= 0 && index < mutableFields.size) {
                        val factField = mutableFields[index] as FactField
                        val key = factField.key
                        val evidence = factField.evidence
                        val fieldType = factField.fieldType
                        mutableFields[index] = FactField(key, newValue, factField.confidence, evidence, fieldType, true)
                        sections[sectionKey] = mutableFields
                        sectionsState.updateState(null, sections)
                    }
                }
                Unit
            }
            2 -> {
                val error = arg1 as Throwable?
                val context = arg3 as CoroutineContextHolder?
                val callback = (receiver as StateHandler).callback!!
                ErrorHandlers.handle(callback, arg2, context)
                Unit
            }
            else -> {
                val error = arg1 as Throwable?
                var element = (arg2 as ResultWrapper).value
                val context = arg3 as CoroutineContextHolder?
                val callback = (receiver as StateHandler).callback!!
                // A FailureMarker element is replaced by null before the non-null assertion below.
                if (element is FailureMarker) {
                    element = null
                }
                ErrorHandlers.handle(callback, element!!, context)
                Unit
            }
        }
    }
}
