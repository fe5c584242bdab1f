/*
 * Facade: L6.t_2 is okhttp3.internal.http2.Http2Connection; a(connectionCode, streamCode, cause) its
 * close(ErrorCode, ErrorCode, IOException?), the error codes unboxed to ordinal + 1 as R8 wrote them.
 */
@file:Suppress("ClassName")

package L6

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import java.io.IOException

typealias t_2 = Http2Connection

fun Http2Connection.a(connectionCode: Int, streamCode: Int, cause: IOException?) =
    Http2Access.close(this, ErrorCode.values()[connectionCode - 1], ErrorCode.values()[streamCode - 1], cause)
