// Facades: minified names of okhttp3.Interceptor (E6.L_2) and okhttp3.Interceptor.Chain (E6.J), with
// Request.newBuilder() under its minified name m(). An L_2 is a real okhttp interceptor: okhttp's
// call goes through the bridge below to the app's intercept(J): e0_2.
package E6

import httpchain.RealChain
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class J(val chain: Interceptor.Chain) {
    fun proceed(request: Request): e0_2 = e0_2(chain.proceed(request))
}

interface L_2 : Interceptor {
    fun intercept(chain: J): e0_2

    override fun intercept(chain: Interceptor.Chain): Response = intercept(RealChain(chain)).response
}

fun Request.m(): Request.Builder = newBuilder()
