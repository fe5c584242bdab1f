package app.files

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets the loading flag, loads the URIs as files on the IO dispatcher and appends them to the file list. */
class FileImportTask(
    val viewModel: ImportViewModel,
    val uris: List<Uri>
) {
    /**
     * The flag is reset however loading ends, a throw included.
     */
    suspend fun run() {
        viewModel.loadingFlow.value = true

        try {
            val imported = withContext(Dispatchers.IO) {
                UriFileLoader(viewModel, uris).load()
            }

            // An empty result leaves the list untouched, so observers see no new value.
            if (imported.isNotEmpty()) {
                // Append newly imported files to whatever is already in the list.
                viewModel.flowState.files.value =
                    viewModel.flowState.files.value + imported
            }
        } finally {
            viewModel.loadingFlow.value = false
        }
    }
}
