// Stand-in for C3.g_2, an R8-merged play-services helper that app/core2/MainThreadHandler builds with the
// selector 4 (unserved, not identified); only the constructor is used.
package C3;

public final class g_2 {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }
}
