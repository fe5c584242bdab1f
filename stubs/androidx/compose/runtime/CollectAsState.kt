/* Facade: compose-runtime's StateFlow.collectAsState() in the compiled form the decompiled graph writes (explicit composer). */
package androidx.compose.runtime

import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST")
fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> {
    val collect: @Composable () -> State<T> = { flow.collectAsState() }
    return (collect as (Composer, Int) -> State<T>)(composer, 0)
}
