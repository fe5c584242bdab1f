// Facade: the name the sources give okhttp3.internal.http.RealInterceptorChain, read for its request.
package httpchain

import E6.J
import okhttp3.Interceptor
import okhttp3.Request

class RealChain(chain: Interceptor.Chain) : J(chain) {
    val request: Request get() = chain.request()
}
