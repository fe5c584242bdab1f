// Stand-in for C3.c_2 = com.google.android.gms.common.Feature (play services, unserved): a named API feature,
// shown by app/core2/MissingFeatureException through toString.
package C3;

public final class c_2 {
    public final String name;
    public final long version;

    public c_2(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
