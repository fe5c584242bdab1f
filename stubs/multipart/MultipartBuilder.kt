// Facade: the name the app's sources give okhttp3.MultipartBody.Builder. The decompiled call keeps the
// default-argument mask as its one argument; the boundary is okhttp's default (a random UUID).
package multipart

import okhttp3.MultipartBody

@Suppress("UNUSED_PARAMETER", "FunctionName")
fun MultipartBuilder(mask: Int): MultipartBody.Builder = MultipartBody.Builder()
