// Facade: text.AnnotatedString wraps androidx.compose.ui.text.AnnotatedString for Java field reads; text is getText(),
// subSequence(start, end) the library's subSequence, wrapped.
package text;

public final class AnnotatedString {
    public final androidx.compose.ui.text.AnnotatedString value;
    public final String text;

    public AnnotatedString(androidx.compose.ui.text.AnnotatedString value) {
        this.value = value;
        this.text = value.getText();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedString && value.equals(((AnnotatedString) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    public AnnotatedString subSequence(int start, int end) {
        return new AnnotatedString(value.subSequence(start, end));
    }
}
