/*
 * Provides a zero-argument property reference bound to a receiver. Kind 0 reads the UI layout
 * direction from a FocusHostView, and any other kind reads a StateValueHolder's value. invoke
 * delegates to get, and computeReflected returns the object itself.
 */
package app.ui.bridge

import app.reflect.ReflectedCallable
import app.reflect.ReflectedProperty0
import app.state.StateValueHolder
import app.state.getValue

class BoundPropertyGetter(
    flags: Int,
    @JvmField val kind: Int,
    ownerClass: Class<*>,
    boundReceiver: Any?,
    propertyName: String,
    propertySignature: String
) : kotlin.jvm.internal.PropertyReference0Impl(boundReceiver, ownerClass, propertyName, propertySignature, flags), ReflectedProperty0 {

    public override fun computeReflected(): ReflectedCallable {
        return this
    }

    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as FocusHostView).getUiLayoutDirection()
            else -> (receiver as StateValueHolder).getValue()
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
