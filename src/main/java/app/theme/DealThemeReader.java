/*
 * Looks up the current colours, dimensions and typography from their composition locals through
 * the given composer, each read bracketed by a W call with its own constant and a q(false) call.
 */
package app.theme;

import runtime.Composer;
import runtime.ComposerImpl;

/** Reads the theme's colours, dimensions and typography from their composition locals, the composer passed explicitly. */
public final class DealThemeReader {
    public static DealColors currentColors(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(-246061033);
        // The cast assumes localColors holds a DealColors; any other stored value fails here with
        // ClassCastException, and the q(false) after it is then skipped.
        DealColors dealColors = (DealColors) composerImpl.l(DealColorPalettes.localColors);
        composerImpl.q(false);
        return dealColors;
    }

    public static DealDimens currentDimens(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(-358777271);
        DealDimens dealDimens = (DealDimens) composerImpl.l(DealDimensDefaults.localDimens);
        composerImpl.q(false);
        return dealDimens;
    }

    public static DealTypography currentTypography(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.W(-960555572);
        DealTypography dealTypography = (DealTypography) composerImpl.l(DealTypographyDefaults.localTypography);
        composerImpl.q(false);
        return dealTypography;
    }
}
