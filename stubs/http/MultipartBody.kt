// Facade: the name the app's sources give okhttp3.MultipartBody.
package http

typealias MultipartBody = okhttp3.MultipartBody
