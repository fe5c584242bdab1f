/*
 * Copies a picked document into the app's UserTemplates folder and registers it as a user
 * template, returning whether it succeeded. Only a non-empty copy is prepended to the store's
 * list, which is then saved whole.
 */
package app.ui.template

import android.net.Uri
import com.selrivel.deal.service.template.UserTemplateStore
import java.io.File
import java.util.UUID

suspend fun TemplateViewModel.ImportTemplateCoroutine(uri: Uri, defaultName: String): Boolean {
    val store = templateStore
    val context = store.context
    val dir = File(context.filesDir, "UserTemplates").apply { mkdirs() }
    // Store under a unique filename so re-importing a same-named file never collides.
    val storedFile = "${UUID.randomUUID()}_$defaultName"
    val target = File(dir, storedFile)

    val imported = runCatching {
        val input = context.contentResolver.openInputStream(uri) ?: return@runCatching false
        input.use { ins -> target.outputStream().use { out -> ins.copyTo(out) } }
        true
    }.getOrDefault(false)

    // A failed open or copy, or an empty file, deletes any partial copy.
    if (!imported || !target.exists() || target.length() == 0L) {
        target.delete()
        return false
    }

    // For example, "report.v2.md" is shown as "report".
    val displayName = defaultName.substringBefore('.')
    val entry = UserTemplateStore.UserTemplate(displayName, storedFile)

    store.mutableTemplates.value = listOf(entry) + store.mutableTemplates.value
    store.storage.save("user_templates_v1", store.mutableTemplates.value, store.serializer)
    return true
}
