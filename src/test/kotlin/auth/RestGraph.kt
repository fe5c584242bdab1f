/*
 * Assembles the REST stack tests need without the full app. A token-aware HTTP client feeds a
 * dynamic-proxy ApiService, and the auth and membership stores both call through that one api
 * instance.
 */
package auth

import android.content.Context
import app.docs.api.ApiService
import app.docs.api.AuthInterceptor
import app.membership.MembershipStore
import converter.JsonConverterFactory
import converter.JsonFormat
import http.ContentTypes
import http.HttpClient
import http.HttpClientBuilder
import http.WebAddressParser
import http.interceptors
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import rest.DefaultConverters
import rest.RestClient
import rest.ServiceInvocationHandler
import storage.AuthTokenStore
import storage.PreferencesProvider

/** The REST side of the singleton graph, built the way ProviderFactory's ids 4-7 and 16-20 build it. */
class RestGraph(context: Context, baseUrl: String) {
    val preferences = PreferencesProvider(context)
    val tokenStore = AuthTokenStore(preferences)
    val client = HttpClient(HttpClientBuilder().apply { interceptors.add(AuthInterceptor(tokenStore)) })
    /**
     * Decoding ignores unknown keys, accepts non-strict JSON, and lets nulls or unknown enum
     * values fall back to defaults for non-null fields. Encoding also writes properties that hold
     * their default values.
     */
    val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true; encodeDefaults = true }
    /**
     * Every ApiService call goes through ServiceInvocationHandler to a RestClient on baseUrl. Each
     * request passes through AuthInterceptor with the stored token.
     */
    val api = Proxy.newProxyInstance(
        ApiService::class.java.classLoader,
        arrayOf<Class<*>>(ApiService::class.java),
        ServiceInvocationHandler(
            RestClient(
                client,
                WebAddressParser.parse(baseUrl),
                listOf(DefaultConverters(0), JsonConverterFactory(ContentTypes.parse("application/json"), JsonFormat(json))),
                emptyList(),
            )
        ),
    ) as ApiService
    val auth = AuthRepository(api = api, tokenStore = tokenStore, preferences = preferences)
    val membership = MembershipStore(api = api)
}
