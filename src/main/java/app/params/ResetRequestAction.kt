/*
 * When run as a no-argument block, it copies a request's handler, path, method, body and arguments
 * into the shared RequestState.
 */
package app.params

import functions.NoArgBlock

class ResetRequestAction(
    private val requestHolder: RequestState,
    private val reqMethod: RequestMethod,
    private val reqHandler: ParamHandler,
    private val reqPath: String,
    private val reqBody: Any?,
    private val reqArgs: Array<Any?>,
) : NoArgBlock {
    override fun invoke() = Unit.also {
        val ctor = requestHolder
        val handlerChanged = ctor.handler !== reqHandler
        if (handlerChanged) ctor.handler = reqHandler
        val pathChanged = ctor.qualifiedName != reqPath
        if (pathChanged) ctor.qualifiedName = reqPath
        val anyDelta = handlerChanged || pathChanged
        ctor.name = reqMethod
        ctor.type = reqBody
        ctor.args = reqArgs
        val prev = ctor.key
        // Only a changed handler or path cancels the pending key, clears it and notifies. A new
        // method, body or arguments alone leave the key in place.
        if (prev != null && anyDelta) {
            prev.cancel()
            ctor.key = null
            ctor.notifyChanged()
        }
    }
}
