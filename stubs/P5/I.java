// Facade: the minified name P5.I, an R8 merge of static helpers (survey/minified.md); the members the
// request bodies use: c0 ResultKt.throwOnFailure, J ResultKt.createFailure, C compareValues.
package P5;

public final class I {
    private I() {
    }

    public static void c0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object J(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int C(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
