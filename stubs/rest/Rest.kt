// Facades: the names the DI code gives retrofit2.Retrofit (RestClient), the InvocationHandler of
// Retrofit.create (ServiceInvocationHandler), retrofit2.Platform (PlatformDefaults) and
// retrofit2.BuiltInConverters (DefaultConverters). Retrofit's own constructor is package-private, so
// RestClient builds the real Retrofit through its Builder, which adds the built-in and platform
// defaults itself.
package rest

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.Executor
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

class RestClient(client: OkHttpClient, baseUrl: HttpUrl, converterFactories: List<Any?>, callAdapterFactories: List<Any?>) {
    val retrofit: Retrofit = Retrofit.Builder().client(client).baseUrl(baseUrl).apply {
        // Entries that are not factories, nulls included, are dropped silently, where
        // Retrofit.Builder would reject a null.
        converterFactories.filterIsInstance<Converter.Factory>().forEach { addConverterFactory(it) }
        callAdapterFactories.filterIsInstance<CallAdapter.Factory>().forEach { addCallAdapterFactory(it) }
    }.build()
}

class ServiceInvocationHandler(private val client: RestClient) : InvocationHandler {
    private val services = HashMap<Class<*>, Any>()

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        val service = synchronized(services) { services.getOrPut(method.declaringClass) { client.retrofit.create(method.declaringClass) } }
        return method.invoke(service, *(args ?: emptyArray()))
    }
}

/** Marks where Retrofit's built-in converters go; Retrofit.Builder puts them there itself. */
class DefaultConverters(val kind: Int)

object PlatformDefaults {
    val platform = PlatformDefaults
    val callbackExecutor: Executor? = null

    /** Retrofit.Builder appends the platform's adapters and converters itself. */
    fun callAdapterFactories(executor: Executor?): List<Any?> = emptyList()
    fun converterFactories(): List<Any?> = emptyList()
}
