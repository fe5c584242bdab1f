// Facade: layout.Placeable is androidx.compose.ui.layout.Placeable (abstract, extended for the Java casts of app.core.ListApplier).
package layout;

public abstract class Placeable extends androidx.compose.ui.layout.Placeable {
}
