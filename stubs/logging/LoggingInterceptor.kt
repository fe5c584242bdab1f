// Facade: the name the DI code gives okhttp3.logging.HttpLoggingInterceptor; level is the Level ordinal.
package logging

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor(private val inner: HttpLoggingInterceptor = HttpLoggingInterceptor()) : Interceptor by inner {
    var level: Int
        get() = inner.level.ordinal
        set(value) { inner.level = HttpLoggingInterceptor.Level.entries[value] }
}
