// Facade: the minified name kotlin.jvm.internal.o_2 of kotlin.jvm.internal.FunctionReferenceImpl (open); the
// constructor (arity, owner, name, signature, flags) that decompiled callable references call, and the bound
// form (arity, flags, owner, receiver, name, signature) of app/ui/bridge's bound functions.
package kotlin.jvm.internal;

public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public o_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
