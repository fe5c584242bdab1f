// Facade: the minified name kotlin.jvm.internal.o_2 of kotlin.jvm.internal.FunctionReferenceImpl (open); the
// constructor (arity, owner, name, signature, flags) that decompiled callable references call.
package kotlin.jvm.internal;

public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
