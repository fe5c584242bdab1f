// Facade: modifier.ModifierCompanion is androidx.compose.ui.Modifier.Companion, the empty modifier.
package modifier;

public final class ModifierCompanion extends Modifier {
    ModifierCompanion() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
