/*
 * Function object that casts its argument to ViewParent and returns that parent's parent.
 */
package app.viewparent

import android.view.ViewParent

object ViewParentGetter :
    kotlin.jvm.internal.FunctionReferenceImpl(1, ViewParent::class.java, "getParent", "getParent()Landroid/view/ViewParent;", 0),
    (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = (obj as ViewParent).parent
}
