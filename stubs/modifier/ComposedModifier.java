// Facade: modifier.ComposedModifier is androidx.compose.ui.ComposedModifierKt; materialize is
// materializeModifier(composer, modifier).
package modifier;

public final class ComposedModifier {
    private ComposedModifier() {
    }

    public static Modifier materialize(P.m_2 composer, Modifier modifier) {
        return new Modifier(androidx.compose.ui.ComposedModifierKt.materializeModifier(
                P.ComposerKt.unwrap(composer), modifier.value));
    }
}
