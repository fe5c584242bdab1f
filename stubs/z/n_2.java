// Facade: z.n_2 is LazyLayoutBeyondBoundsInfo.Interval (internal in compose-foundation), an interval of
// items composed beyond the visible bounds: a is its start, b_3 its end.
package z;

public final class n_2 {
    public final int a;
    public final int b_3;

    /**
     * No range check here; compose rejects a negative start or an end before start.
     */
    public n_2(int start, int end) {
        this.a = start;
        this.b_3 = end;
    }
}
