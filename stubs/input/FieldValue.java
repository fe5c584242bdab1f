// Facade: input.FieldValue wraps androidx.compose.ui.text.input.TextFieldValue for Java field reads; text is getAnnotatedString().
package input;

import androidx.compose.ui.text.input.TextFieldValue;

public final class FieldValue {
    public final TextFieldValue value;
    public final text.AnnotatedString text;

    public FieldValue(TextFieldValue value) {
        this.value = value;
        this.text = new text.AnnotatedString(value.getAnnotatedString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldValue && value.equals(((FieldValue) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
