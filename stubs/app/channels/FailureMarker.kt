/*
 * Stand-in: app.channels.FailureMarker is kotlinx-coroutines' ChannelResult.Failed (internal): what a failed or
 * closed ChannelResult holds in place of an element; cause is the close cause, if any.
 */
package app.channels

open class FailureMarker(@JvmField val cause: Throwable?)
