package app.ui.handlers

import androidx.compose.runtime.MutableState
import app.ui.review.ReviewActions

/**
 * A dialog's confirm click. With the review actions (kind 4): renames the speaker being renamed to the name in
 * [MutableState]; with a callback (kind 16): hands the state's value to it.
 */
class ClickHandler private constructor(private val action: () -> Unit) : () -> Unit {

    constructor(actions: ReviewActions, @Suppress("UNUSED_PARAMETER") kind: Int, state: MutableState<*>) : this({
        actions.renamingSpeakerState.value?.let { actions.renameSpeaker(it, state.value as String) }
    })

    @Suppress("UNCHECKED_CAST")
    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, callback: Function1<*, *>, state: MutableState<*>) : this({
        (callback as (Any?) -> Any?)(state.value)
    })

    override fun invoke() = action()
}
