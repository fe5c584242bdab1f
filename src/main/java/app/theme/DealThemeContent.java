package app.theme;

import app.component.ComposableSlots;

import kotlin.Unit;

import functions.BinaryFunction;

import runtime.Composer;
import runtime.ComposerImpl;

public final class DealThemeContent implements BinaryFunction {
    // Skips to the group end when the composer allows skipping, otherwise runs the content slot.
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // The low two bits equal to 2 mean no parameter changed; the content slot is skipped only
        // when the composer also reports D() true.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).D()) {
            composerImpl.R();
        } else {
            Integer num = 0;
            // Passes 0 as the changed flags, so the slot treats its inputs as unchanged.
            ComposableSlots.content.invoke(composer, num);
        }
        return Unit.INSTANCE;
    }
}
