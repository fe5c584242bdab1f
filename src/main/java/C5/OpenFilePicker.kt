package C5

import androidx.activity.compose.ManagedActivityResultLauncher

/** The upload button's click (kind 3): opens the file picker for any file type, as the template screen does. */
@Suppress("UNCHECKED_CAST")
class OpenFilePicker(val launcher: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        (launcher as ManagedActivityResultLauncher<String, *>).launch("*/*")
    }
}
