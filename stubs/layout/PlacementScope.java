/*
 * Facade: layout.PlacementScope is androidx.compose.ui.layout.Placeable.PlacementScope (abstract, extended
 * for the Java casts of app.core.ListApplier); the static place/placeRelative/placeWithLayer(scope,
 * placeable, x, y) are its member calls with zIndex 0 (placeWithLayer with the default, empty layer block).
 */
package layout;

public abstract class PlacementScope extends androidx.compose.ui.layout.Placeable.PlacementScope {
    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0f);
    }

    public static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.placeRelative(placeable, x, y, 0f);
    }

    public static void placeWithLayer(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.placeWithLayer(placeable, x, y, 0f, layer -> kotlin.Unit.INSTANCE);
    }
}
