/*
 * Builds lambdas that write Compose MutableState holders, for use as effect bodies, lazy-list
 * content, text-field callbacks and size-change handlers. Each factory captures one state and
 * returns a function that writes only that state.
 */
package app.report

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

/** mutableStateOf setter factory. */
internal object StateSetter {
    /**
     * When the effect leaves composition, the state is reset to null.
     */
    fun <T> clearOnDispose(state: MutableState<T?>): DisposableEffectScope.() -> DisposableEffectResult = {
        onDispose { state.value = null }
    }

    fun listContent(state: MutableState<List<String>>): LazyListScope.() -> Unit = {
        items(state.value) { entry -> Text(entry) }
        if (state.value.isEmpty()) {
            // An empty list still shows one item with the fixed key "placeholder" and empty text.
            item(key = "placeholder") { Text("") }
        }
    }

    fun setTextFieldValue(state: MutableState<TextFieldValue>): (TextFieldValue) -> Unit = { state.value = it }

    fun setText(state: MutableState<String>): (String) -> Unit = { state.value = it }

    // Keeps digits only, at most 11
    fun setDigitsUpTo11(state: MutableState<String>): (String) -> Unit = { s ->
        state.value = s.filter { it.isDigit() }.take(11)
    }

    // Keeps digits only, at most 6
    fun setDigitsUpTo6(state: MutableState<String>): (String) -> Unit = { s ->
        state.value = s.filter { it.isDigit() }.take(6)
    }

    fun setFlag(state: MutableState<Boolean>): (Boolean) -> Unit = { state.value = it }

    /**
     * Only the height is kept, so a size of IntSize(320, 48) stores 48.
     */
    fun setHeight(state: MutableState<Int>): (IntSize) -> Unit = { state.value = it.height }
}
