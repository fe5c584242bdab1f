// Facade: the minified name kotlin.jvm.internal.s_2 of kotlin.jvm.internal.Lambda (abstract), built with its arity.
package kotlin.jvm.internal;

public abstract class s_2 extends Lambda<Object> {
    public s_2(int arity) {
        super(arity);
    }
}
