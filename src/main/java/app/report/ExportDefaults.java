/*
 * Holds one shared X.b_2 options object, built once from the LoadingItem singleton.
 */
package app.report;

public abstract class ExportDefaults {

    public static final X.b_2 DEFAULT_OPTIONS;

    static {
        LoadingItem loadingItem = LoadingItem.INSTANCE;
        DEFAULT_OPTIONS = new X.b_2(1667244694, loadingItem, false);
    }
}
