/*
 * Stand-in for androidx.activity.compose.rememberLauncherForActivityResult and
 * ManagedActivityResultLauncher: launch starts the contract's intent for a result from the activity in
 * LocalContext; the result (under Robolectric, what a test hands back with
 * shadowOf(activity).receiveResult(...)) is parsed by the contract and given to the latest onResult.
 */
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    // Unlike the library, which takes its registry from LocalActivityResultRegistryOwner and
    // registers the contract under a saveable key, this stub reaches the ComponentActivity behind
    // LocalContext by unwrapping ContextWrappers, and fails with an error if there is none.
    val activity = LocalContext.current.componentActivity()
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    return remember(activity) { ManagedActivityResultLauncher(activity, currentContract, currentOnResult) }
}

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    private val currentContract: State<ActivityResultContract<I, O>>,
    private val currentOnResult: State<(O) -> Unit>,
) : ActivityResultLauncher<I>() {
    val contract: ActivityResultContract<I, O> get() = currentContract.value

    override fun launch(input: I) {
        val contract = currentContract.value
        activity.startForResult(contract.createIntent(activity, input)) { resultCode, data ->
            currentOnResult.value(contract.parseResult(resultCode, data))
        }
    }

    override fun unregister() {
        throw UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult")
    }
}

private tailrec fun Context.componentActivity(): ComponentActivity = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.componentActivity()
    else -> error("Launcher has no ComponentActivity in LocalContext")
}
