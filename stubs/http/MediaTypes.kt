// Facade: the name the decompiled sources give okhttp3.MediaType.Companion's static forms.
package http

import okhttp3.MediaType.Companion.toMediaType as okhttpToMediaType

object MediaTypes {
    @JvmStatic
    fun toMediaType(value: String): okhttp3.MediaType = value.okhttpToMediaType()
}
