// Facade: the minified name kotlin.jvm.internal.v_2 of kotlin.jvm.internal.PropertyReference0Impl (open); the bound
// constructor (receiver, owner, name, signature, flags) app/ui/bridge/BoundPropertyGetter calls.
package kotlin.jvm.internal;

public class v_2 extends PropertyReference0Impl {
    public v_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
