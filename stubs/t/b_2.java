// Facade: t.b_2 is LazyLayoutBeyondBoundsInfo (internal in compose-foundation); a is its intervals. The
// library keeps its interval list private and gives their extent (the smallest start, the largest end),
// which is what the readers of a compute, so a holds that extent as one interval.
package t;

import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo;
import androidx.compose.runtime.collection.MutableVector;

public final class b_2 {
    public final MutableVector<z.n_2> a = new MutableVector<>(new z.n_2[1], 0);

    public b_2(LazyLayoutBeyondBoundsInfo info) {
        if (info.hasIntervals()) {
            // Separate intervals merge into one span that also covers the gaps between them.
            a.add(new z.n_2(info.getStart(), info.getEnd()));
        }
    }
}
