// Facade: modifier.Modifier wraps androidx.compose.ui.Modifier for the decompiled Java; Companion is the empty
// modifier (Modifier.Companion), value the library modifier.
package modifier;

public class Modifier {
    public static final ModifierCompanion Companion = new ModifierCompanion();

    public final androidx.compose.ui.Modifier value;

    public Modifier(androidx.compose.ui.Modifier value) {
        this.value = value;
    }
}
