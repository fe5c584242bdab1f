// Facade: the name the app's sources give okhttp3.OkHttpClient.Builder, with the member names they use.
package http

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

typealias HttpClientBuilder = OkHttpClient.Builder

val OkHttpClient.Builder.interceptors: MutableList<Interceptor> get() = interceptors()

/** The ping interval in milliseconds, as okhttp keeps it. */
var OkHttpClient.Builder.pingInterval: Int
    get() = build().pingIntervalMillis
    set(value) { pingInterval(value.toLong(), TimeUnit.MILLISECONDS) }
