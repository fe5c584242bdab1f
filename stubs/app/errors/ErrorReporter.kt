/*
 * Stand-in: app.errors.ErrorReporter, the receiver of a bound (Throwable?) -> Unit reference in
 * app/ui/bridge/BoundFunction1 (kind 9); no class in the repo answers to it, so it is the one call the body makes.
 */
package app.errors

fun interface ErrorReporter {
    fun report(error: Throwable?)
}
