// Facade: the minified name kotlin.jvm.internal.z_2 of kotlin.jvm.internal.Ref.BooleanRef (final); q is element.
package kotlin.jvm.internal;

public final class z_2 {
    public boolean q;
}
