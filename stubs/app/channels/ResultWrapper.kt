/*
 * Facade: app.channels.ResultWrapper is kotlinx-coroutines' ChannelResult; value is what it holds (its internal
 * holder): the element when it succeeded, else a FailureMarker carrying the close cause.
 */
package app.channels

import kotlinx.coroutines.channels.ChannelResult

typealias ResultWrapper = ChannelResult<*>

val ResultWrapper.value: Any?
    get() = if (isSuccess) getOrNull() else FailureMarker(exceptionOrNull())
