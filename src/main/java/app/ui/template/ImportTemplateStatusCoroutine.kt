package app.ui.template

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The copy runs on IO; only on success is uploadSucceeded true for two seconds. A failure leaves it
 * false.
 */
suspend fun TemplateViewModel.ImportTemplateStatusCoroutine(uri: Uri, defaultName: String) {
    val ok = withContext(Dispatchers.IO) { ImportTemplateCoroutine(uri, defaultName) }
    if (ok) {
        uploadSucceeded.value = true
        delay(2_000)
        uploadSucceeded.value = false
    }
}
