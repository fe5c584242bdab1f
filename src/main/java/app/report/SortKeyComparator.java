/*
 * Comparator that orders FactField objects by their key field through P5.I.C.
 */
package app.report;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {

    public final int sortKey;

    public SortKeyComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both branches compare keys the same way, so sortKey never changes the order; arguments
        // that are not FactField objects throw ClassCastException.
        switch (this.sortKey) {
            case 0:
                return P5.I.C(((FactField) obj).key, ((FactField) obj2).key);
            default:
                return P5.I.C(((FactField) obj).key, ((FactField) obj2).key);
        }
    }
}
