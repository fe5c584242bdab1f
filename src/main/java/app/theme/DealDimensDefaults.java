/*
 * Supplies the default DealDimens and the composition local that DealThemeReader.currentDimens
 * reads; localDimens uses factory kind 1 where localColors uses 0.
 */
package app.theme;

import runtime.DynamicLocal;
import runtime.EqualityPolicy;

public abstract class DealDimensDefaults {
    public static final DealDimens defaultDimens = new DealDimens(4.0f, 8.0f, 12.0f, 16.0f, 24.0f, 32.0f, 48.0f, 20.0f, 16.0f, 28.0f, 64.0f, 2.0f, 6.0f, 10.0f, 14.0f, 20.0f, 28.0f, 40.0f, 10.0f, 8.0f, 8.0f, 6.0f, 999.0f, 4.0f);
    public static final DynamicLocal localDimens = new DynamicLocal(EqualityPolicy.v, new LocalDefaultFactory(1));
}
