// Facade: text.Range wraps androidx.compose.ui.text.AnnotatedString.Range for Java field reads: item, start, end.
package text;

public final class Range {
    public final Object item;
    public final int start;
    public final int end;

    public Range(androidx.compose.ui.text.AnnotatedString.Range<?> range) {
        this.item = range.getItem();
        this.start = range.getStart();
        this.end = range.getEnd();
    }
}
