package app.docs.api

import E6.J
import E6.L_2
import E6.e0_2
import E6.m
import httpchain.RealChain
import storage.AuthTokenStore

/**
 * Adds the `Authorization: Bearer <token>` header to every outgoing request
 * when an auth token is present. Leaves the request unchanged otherwise.
 */
internal class AuthInterceptor(
    private val tokenStore: AuthTokenStore,
) : L_2 {
    override fun intercept(chain: J): e0_2 {
        val original = (chain as RealChain).request
        val token = tokenStore.getToken()
        // A null or empty token sends the request unchanged rather than with an empty bearer
        // value.
        if (token.isNullOrEmpty()) return chain.proceed(original)

        // The original request is left untouched; a new one is built with the extra header.
        val builder = original.m()
        builder.addHeader("Authorization", "Bearer $token")
        val authed = builder.build()
        return chain.proceed(authed)
    }
}
