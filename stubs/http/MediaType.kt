// Facade: the name the app's sources give okhttp3.MediaType (final, so only its Companion is named here).
package http

import okhttp3.MediaType.Companion.toMediaTypeOrNull as okhttpToMediaTypeOrNull

class MediaType private constructor() {
    companion object {
        fun String.toMediaTypeOrNull(): okhttp3.MediaType? = okhttpToMediaTypeOrNull()
    }
}
