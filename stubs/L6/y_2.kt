/* Facade: L6.y_2 is okhttp3.internal.http2.Http2Reader; a(requireSettings, handler) its nextFrame. */
@file:Suppress("ClassName")

package L6

import okhttp3.internal.http2.Http2Reader

typealias y_2 = Http2Reader

fun Http2Reader.a(requireSettings: Boolean, handler: Any): Boolean =
    nextFrame(requireSettings, handler as Http2Reader.Handler)
