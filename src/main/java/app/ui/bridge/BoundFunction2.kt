/*
 * Adapts a two-argument function reference to FocusHostView.findFocusTarget by casting the
 * direction and the layout coordinates, then passing them with the bound receiver, which may be
 * null.
 */
package app.ui.bridge

import app.focus.FocusDirection
import app.layout.LayoutCoordinates
import app.util.functions.BinaryFunction

class BoundFunction2(
    arity: Int,
    flags: Int,
    ownerClass: Class<*>,
    boundReceiver: Any?,
    methodName: String,
    methodSignature: String
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, ownerClass, methodName, methodSignature, flags), BinaryFunction {

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val focusDirection = arg1 as FocusDirection?
        val focusedRect = arg2 as LayoutCoordinates?
        return FocusHostView.findFocusTarget(receiver as FocusHostView?, focusDirection, focusedRect)
    }
}
