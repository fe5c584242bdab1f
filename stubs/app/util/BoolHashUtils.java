// Facade: app.util.BoolHashUtils, a name the decompiled sources give an R8 string-building outline.
package app.util;

public final class BoolHashUtils {
    private BoolHashUtils() {
    }

    /** A StringBuilder holding the three parts in order. */
    public static StringBuilder stringBuilderOf(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }
}
