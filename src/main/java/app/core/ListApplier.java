/*
 * Places every placeable in the stored list at offset zero, zero within the placement scope it
 * receives, then returns the unit value. The mode picks the placement call: modes 1 and 4 use
 * placeRelative, modes 0, 2 and 3 use place, and any other value uses placeWithLayer. Elements are
 * placed in index order, so earlier ones are placed first.
 */
package app.core;

import basics.UnitValue;
import collections.ListUtils;
import functions.UnaryFunction;
import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;
import layout.Placeable;
import layout.PlacementScope;

public final class ListApplier extends Lambda implements UnaryFunction {
    /**
     * Fixed at construction. Any value outside 0 to 4 falls through to layer placement.
     */
    public final int mode;
    /**
     * Each element is cast to Placeable when it is placed, so any other element type throws.
     */
    public final ArrayList items;

    public ListApplier(int mode, ArrayList items) {
        // Arity 1, because the placement scope is the only argument.
        super(1);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList list = this.items;
                // The size is read once before the loop, so the list must not change while
                // placement runs.
                for (int j = 0, size = list.size(); j < size; ++j) {
                    PlacementScope.place(scope, (Placeable) list.get(j), 0, 0);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList list = this.items;
                for (int j = 0, size = list.size(); j < size; ++j) {
                    PlacementScope.placeRelative(scope, (Placeable) list.get(j), 0, 0);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList list = this.items;
                for (int j = 0, size = list.size(); j < size; ++j) {
                    PlacementScope.place(scope, (Placeable) list.get(j), 0, 0);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList list = this.items;
                // Iterates up to the last index inclusive, and a negative last index places
                // nothing.
                int last = ListUtils.lastIndex(list);
                if (last >= 0) {
                    int index = 0;
                    while (true) {
                        PlacementScope.place(scope, (Placeable) list.get(index), 0, 0);
                        if (index == last) {
                            break;
                        }
                        ++index;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList list = this.items;
                for (int j = 0, size = list.size(); j < size; ++j) {
                    PlacementScope.placeRelative(scope, (Placeable) list.get(j), 0, 0);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                PlacementScope scope = (PlacementScope) obj;
                ArrayList list = this.items;
                int size0 = list.size();
                for (int j = 0; j < size0; ++j) {
                    PlacementScope.placeWithLayer(scope, (Placeable) list.get(j), 0, 0);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
