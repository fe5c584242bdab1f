/*
 * Holds the app's default colour set and the composition local that carries it, and maps each
 * DealStatus to its foreground, background and border colours by ordinal;
 * DealThemeReader.currentColors reads localColors, while statusColorsFor builds a new
 * DealStatusColor on every call.
 */
package app.theme;

import errors.NoWhenBranchException;

import runtime.DynamicLocal;
import runtime.EqualityPolicy;

import graphics.Color;
import graphics.ColorKt;

public abstract class DealColorPalettes {
    /**
     * Arguments follow the DealColors constructor order, not its field order: primary, accent,
     * textPrimary, textSecondary and so on to surfaceTabBar; the third (textPrimary) and
     * thirteenth (inkBG) use the same value.
     */
    public static final DealColors defaultColors = new DealColors(
            ColorKt.d(4279782971L),
            ColorKt.d(4290204458L),
            ColorKt.d(4280228630L),
            ColorKt.d(4283781194L),
            ColorKt.d(4287399550L),
            ColorKt.d(4290097062L),
            ColorKt.d(4293189332L),
            ColorKt.d(4291807420L),
            ColorKt.d(4293913313L),
            ColorKt.d(4294439914L),
            ColorKt.d(4294835189L),
            ColorKt.d(4293781208L),
            ColorKt.d(4280228630L),
            ColorKt.d(4279279654L),
            ColorKt.d(4294572537L),
            ColorKt.d(4294638330L));
    public static final DynamicLocal localColors = new DynamicLocal(EqualityPolicy.v, new LocalDefaultFactory(0));

    /** The name app/ui/util/UiHelpers gives statusColorsFor. */
    public static final DealStatusColor colorsFor(DealStatus status) {
        return statusColorsFor(status);
    }

    public static final DealStatusColor statusColorsFor(DealStatus status) {
        // Dispatches on the ordinal, so reordering or inserting DealStatus constants changes which
        // colours each status gets without any compile error; a null status throws
        // NullPointerException here.
        switch (status.ordinal()) {
            case 0:
                // Each case passes foreground, background, then a border that Color.b derives from
                // the same foreground value with 0.18f.
                return new DealStatusColor(ColorKt.d(4281232202L), ColorKt.d(4293324771L), Color.b(ColorKt.d(4281232202L), 0.18f));
            case 1:
                return new DealStatusColor(ColorKt.d(4289886751L), ColorKt.d(4294241494L), Color.b(ColorKt.d(4289886751L), 0.18f));
            case 2:
                return new DealStatusColor(ColorKt.d(4289217851L), ColorKt.d(4294041818L), Color.b(ColorKt.d(4289217851L), 0.18f));
            case 3:
                return new DealStatusColor(ColorKt.d(4283781194L), ColorKt.d(4293715673L), Color.b(ColorKt.d(4283781194L), 0.18f));
            case 4:
                return new DealStatusColor(ColorKt.d(4280706682L), ColorKt.d(4292864235L), Color.b(ColorKt.d(4280706682L), 0.18f));
            case 5:
                return new DealStatusColor(ColorKt.d(4290204458L), ColorKt.d(4294042323L), Color.b(ColorKt.d(4290204458L), 0.18f));
            // Only ordinals 0 to 5 are mapped; any further status constant lands here and throws
            // NoWhenBranchException until a case is added.
            default:
                throw new NoWhenBranchException();
        }
    }
}
