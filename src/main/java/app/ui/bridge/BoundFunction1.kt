/*
 * Implements a one-argument function reference whose kind picks which operation runs on the bound
 * receiver. The operations are focus listeners and directional focus moves on FocusHostView,
 * hardware key input through KeyInputHandler, selection toggles and file removal in
 * ImportViewModel, template search and deletion in TemplateViewModel, error reporting, and summary
 * settings in NoteSummaryViewModel. Each branch casts the receiver to the type it expects, so
 * pairing a kind with the wrong receiver fails at the first cast. Several branches read a state
 * holder, build a new value and write it back with updateState. The focus-move and key branches
 * return a Boolean telling the caller whether the event was used.
 */
package app.ui.bridge

import android.graphics.Rect
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import app.collections.CollectionUtils2
import app.core.KeyCommandAction
import app.core.KeyInputHandler
import app.document.DocTemplate
import app.document.UploadedFile
import app.editor.EditSession
import app.editor.EditTarget
import app.errors.ErrorReporter
import app.files.ImportViewModel
import app.focus.FocusDirection
import app.geometry.RectUtils
import app.input.KeyEventType
import app.input.KeyEventWrapper
import app.input.LetterQuoteView
import app.llm.LlmProvider
import app.summary.NoteSummaryViewModel
import app.text.TextRange
import app.text.edit.TextEditingState
import app.text.edit.TextInputEvent
import app.ui.template.TemplateViewModel
import app.util.ListBuilders
import app.util.functions.NoArgBlock
import app.util.functions.UnaryFunction
import app.voicenote.ui.FocusUtils
import com.selrivel.deal.data.model.SummarySection
import com.selrivel.deal.service.template.UserTemplateStore
import java.io.File
import app.input.has
import app.input.typeOf
import app.text.edit.copyWith
import app.text.rangesEqual
import kotlinx.coroutines.flow.getValue
import kotlinx.coroutines.flow.setValue
import kotlinx.coroutines.flow.source
import kotlinx.coroutines.flow.updateState

/**
 * kind selects the branch in invoke; the other constructor values are passed unchanged to
 * FunctionReferenceImpl, which keeps boundReceiver as the receiver that each branch casts.
 */
class BoundFunction1(
    arity: Int,
    boundReceiver: Any?,
    ownerClass: Class<*>,
    methodName: String,
    methodSignature: String,
    flags: Int,
    @JvmField val kind: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, ownerClass, methodName, methodSignature, flags), UnaryFunction {

    /**
     * Any kind outside 0..12 falls to the last branch, which calls toggleSummary with true.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val block = arg as NoArgBlock?
                val listeners = (receiver as FocusHostView).listeners
                // The block is added at most once, so registering the same block twice leaves a
                // single entry.
                if (!listeners.contains(block)) {
                    listeners.add(block)
                }
                Unit
            }
            1 -> {
                val direction = (arg as FocusDirection).value
                val view = receiver as FocusHostView
                var moved = false
                // Directions 7 and 8 skip the search entirely, so for them the result stays false.
                if (!FocusDirection.matches(direction, 7) && !FocusDirection.matches(direction, 8)) {
                    // A direction with no Android equivalent throws instead of returning false.
                    val androidDirection = FocusUtils.toAndroidFocusDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val androidDirectionValue = androidDirection.toInt()
                    val focusedBounds = view.focusedBounds()
                    // When the view reports bounds for its focused item, the search starts from
                    // that rectangle; otherwise FocusFinder starts from the view's currently
                    // focused descendant.
                    val rect: Rect? = if (focusedBounds != null) {
                        RectUtils.toAndroidRect(focusedBounds)
                    } else {
                        null
                    }
                    val focusFinder = FocusFinder.getInstance()
                    val next: View? = if (rect == null) {
                        focusFinder.findNextFocus(view, view.findFocus(), androidDirectionValue)
                    } else {
                        focusFinder.findNextFocusFromRect(view, rect, androidDirectionValue)
                    }
                    // moved becomes true only when requestFocusIn succeeds on the found view;
                    // finding no candidate leaves it false.
                    if (next != null) {
                        moved = FocusUtils.requestFocusIn(next, androidDirectionValue, rect)
                    }
                }
                moved
            }
            2 -> {
                // A printable key-down becomes a one-character text input, with any pending
                // dead-key accent folded into it; all other events go to the command table below.
                val event = (arg as KeyEventWrapper).nativeKeyEvent
                val keyInputHandler = receiver as KeyInputHandler
                var accepted = true
                val textInputEvent: TextInputEvent?
                if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                    val deadKeyState = keyInputHandler.deadKeyState
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                        // A dead key: keep its accent for the next typed character
                        deadKeyState.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                        // The dead key inserts nothing itself; with codePoint null the event goes
                        // down the command path.
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeyState.pendingDeadChar
                        if (pendingDeadChar != null) {
                            // The pending accent is used once and then cleared; if getDeadChar
                            // finds no combination and returns 0, the plain character is typed and
                            // the accent is dropped.
                            deadKeyState.pendingDeadChar = null
                            val combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            codePoint = if (combined == 0) unicodeChar else combined
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    textInputEvent = if (codePoint != null) {
                        TextInputEvent(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    textInputEvent = null
                }
                val focusState = keyInputHandler.focusState
                val editable = keyInputHandler.editable
                var handled = false
                if (textInputEvent != null) {
                    // Read-only text rejects typed characters, so handled is false and the key can
                    // propagate; in editable text the input is applied and focusState.pending is
                    // cleared.
                    if (editable) {
                        keyInputHandler.applyCommands(ListBuilders.singleItemList(textInputEvent))
                        focusState.pending = null
                    } else {
                        accepted = false
                    }
                    handled = accepted
                } else {
                    val eventType = LetterQuoteView.typeOf(event)
                    // Only events whose type includes 2 reach the command lookup, and a command of
                    // 0 means the key has no binding and stays unhandled.
                    if (KeyEventType.has(eventType, 2)) {
                        val command = keyInputHandler.keyDispatch.commandFor(event)
                        if (command != 0) {
                            // Commands 18-25 and 44-48 run only when the text is editable
                            val needsEditable = when (command) {
                                in 1..17, in 26..43 -> false
                                in 18..25, in 44..48 -> true
                                else -> throw NullPointerException()
                            }
                            // A command that needs editable text is ignored on read-only text,
                            // leaving handled false.
                            if (!needsEditable || editable) {
                                // The command action can clear consumed to report that it did not
                                // use the key; that value becomes the result.
                                val consumed = kotlin.jvm.internal.Ref.BooleanRef()
                                consumed.element = true
                                val commandAction = KeyCommandAction(command, keyInputHandler, consumed)
                                val sessionResult = keyInputHandler.sessionProvider.dialogResult()
                                val textState = keyInputHandler.textState
                                val selectionPolicy = keyInputHandler.selectionPolicy
                                // The command edits a separate EditSession built from the current
                                // state, so its changes are compared afterwards instead of being
                                // written straight into textState.
                                val editTarget: EditTarget = EditSession(textState, selectionPolicy, sessionResult, focusState)
                                commandAction.invoke(editTarget)
                                // onEdit fires only when the text or the selection changed; a
                                // plain cursor move changes only the selection and still triggers
                                // it.
                                if (!TextRange.rangesEqual(editTarget.selection, textState.selection) || editTarget.text != textState.text) {
                                    val selection = editTarget.selection
                                    val newState = TextEditingState.copyWith(textState, editTarget.text, selection, 4)
                                    keyInputHandler.onEdit.invoke(newState)
                                }
                                // undoHistory is marked dirty after every executed command, even
                                // one that changed nothing.
                                val undoHistory = keyInputHandler.undoHistory
                                if (undoHistory != null) {
                                    undoHistory.dirty = true
                                }
                                handled = consumed.element
                            }
                        }
                    }
                }
                handled
            }
            3 -> {
                val index = (arg as Number).toInt()
                val selectedTabFlow = (receiver as ImportViewModel).selectedTabFlow
                // The index is stored as given, with no range check.
                selectedTabFlow.updateState(null, index)
                Unit
            }
            4 -> {
                val name = arg as String
                val importViewModel = receiver as ImportViewModel
                val state = importViewModel.flowState.selectedNoteIds
                val set = CollectionUtils2.toMutableSet(state.getValue() as Iterable<String>)
                // add returns false when the name is already present, and the name is then
                // removed: with {a}, the argument a gives {} and b gives {a, b}. A new set is
                // written, so observers get a new value.
                if (!set.add(name)) {
                    set.remove(name)
                }
                state.updateState(null, set)
                Unit
            }
            5 -> {
                val id = arg as String
                val importViewModel = receiver as ImportViewModel
                val importedFiles = importViewModel.flowState.files
                // Every file whose id matches is dropped; an unknown id writes back an equal list.
                val remaining = ArrayList<Any?>()
                for (file in importedFiles.getValue() as Iterable<*>) {
                    if ((file as UploadedFile).id != id) {
                        remaining.add(file)
                    }
                }
                importedFiles.updateState(null, remaining)
                Unit
            }
            6 -> {
                val name = arg as String
                val importViewModel = receiver as ImportViewModel
                val state = importViewModel.flowState.selectedArchiveIds
                val set = CollectionUtils2.toMutableSet(state.getValue() as Iterable<String>)
                // Same toggle as above, applied to the selected archive items.
                if (!set.add(name)) {
                    set.remove(name)
                }
                state.updateState(null, set)
                Unit
            }
            7 -> {
                val query = arg as String
                val templateViewModel = receiver as TemplateViewModel
                templateViewModel.query.updateState(null, query)
                Unit
            }
            8 -> {
                val docTemplate = arg as DocTemplate
                val templateViewModel = receiver as TemplateViewModel
                // Only templates in one fixed category that have a file path are deleted; any
                // other template leaves state and storage untouched.
                if (docTemplate.category == "\u6211\u7684\u6a21\u677f") {
                    val userFileAbsolutePath = docTemplate.userFileAbsolutePath
                    if (userFileAbsolutePath != null) {
                        val userTemplateStore = templateViewModel.templateStore
                        val iterator = (userTemplateStore.readOnlyTemplates.source.getValue() as Iterable<*>).iterator()
                        val context = userTemplateStore.context
                        // Find the stored template whose file is the one shown
                        var userTemplate: UserTemplateStore.UserTemplate? = null
                        while (iterator.hasNext()) {
                            val candidate = iterator.next() as UserTemplateStore.UserTemplate
                            // Stored templates are matched by rebuilding each path under
                            // filesDir/UserTemplates and comparing absolute paths; the loop stops
                            // at the first match.
                            val dir = File(context.filesDir, "UserTemplates")
                            if (File(dir, candidate.fileName).absolutePath == userFileAbsolutePath) {
                                userTemplate = candidate
                                break
                            }
                        }
                        if (userTemplate != null) {
                            val dir = File(context.filesDir, "UserTemplates")
                            // The result of delete is not checked; the list entry is removed
                            // either way.
                            File(dir, userTemplate.fileName).delete()
                            val templates = userTemplateStore.templates
                            val remaining = ArrayList<Any?>()
                            for (item in templates.getValue() as Iterable<*>) {
                                if ((item as UserTemplateStore.UserTemplate).id != userTemplate.id) {
                                    remaining.add(item)
                                }
                            }
                            // The filtered list is written to state, read back and saved under the
                            // user_templates_v1 key with the store's serializer.
                            templates.updateState(null, remaining)
                            val value = templates.getValue()
                            val serializer = userTemplateStore.templatesSerializer
                            userTemplateStore.persistent.save("user_templates_v1", value, serializer)
                        }
                    }
                }
                Unit
            }
            9 -> {
                val error = arg as Throwable?
                (receiver as ErrorReporter).report(error)
                Unit
            }
            10 -> {
                val count = (arg as Number).toInt()
                val sectionIndexState = (receiver as NoteSummaryViewModel).sectionIndexState
                // The index is stored without a bounds check; kind 11 checks it against the
                // enabled sections before using it.
                sectionIndexState.updateState(null, count)
                Unit
            }
            11 -> {
                val style = arg as String?
                val noteSummaryViewModel = receiver as NoteSummaryViewModel
                val stanceState = noteSummaryViewModel.stanceState
                // Choosing the current style again does nothing, so toggleSummary is not called a
                // second time.
                if (stanceState.getValue() != style) {
                    stanceState.setValue(style)
                    val enabledSections = ArrayList<Any?>()
                    for (section in noteSummaryViewModel.sectionsState.source.getValue() as Iterable<*>) {
                        if ((section as SummarySection).isEnabled) {
                            enabledSections.add(section)
                        }
                    }
                    // The stored index counts only enabled sections: with A enabled, B disabled
                    // and C enabled, index 1 passes C's tag to toggleSummary with false. An
                    // out-of-range index skips that call, but the new style is kept.
                    val index = (noteSummaryViewModel.sectionIndexState.getValue() as Number).toInt()
                    if (index >= 0 && index < enabledSections.size) {
                        noteSummaryViewModel.toggleSummary((enabledSections[index] as SummarySection).tag, false)
                    }
                }
                Unit
            }
            12 -> {
                val provider = arg as LlmProvider
                val noteSummaryViewModel = receiver as NoteSummaryViewModel
                val providerSettings = noteSummaryViewModel.settings
                // The comparison is by identity, so setProvider runs only when a different
                // provider instance is chosen.
                if ((providerSettings.providerState.getValue() as LlmProvider?) !== provider) {
                    providerSettings.setProvider(provider)
                }
                Unit
            }
            else -> {
                val tag = arg as String
                val noteSummaryViewModel = receiver as NoteSummaryViewModel
                // This passes true, while kind 11 passes false for the section it refreshes.
                noteSummaryViewModel.toggleSummary(tag, true)
                Unit
            }
        }
    }
}
