/*
 * Stand-in: app.channels.StateHandler is kotlinx-coroutines' BufferedChannel (internal) as app/ui/bridge/BoundFunction3
 * reads it: callback is the channel's onUndeliveredElement handler, null when it has none.
 */
package app.channels

interface StateHandler {
    val callback: ((Any?) -> Unit)?
}
