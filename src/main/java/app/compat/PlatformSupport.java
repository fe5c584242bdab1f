/*
 * Picks one PlatformImpl when the class loads: LegacyPlatformImpl when SdkVersion.SDK_INT is known
 * and below 34, otherwise ModernPlatformImpl, including when SDK_INT is null.
 */
package app.compat;

import app.platform.SdkVersion;

public abstract class PlatformSupport {
    public static final PlatformImpl impl;
    public static final PlatformHelper helper = new PlatformHelper();

    static {
        PlatformImpl platformImpl;
        Integer num = SdkVersion.SDK_INT;
        if (num != null && num.intValue() < 34) {
            platformImpl = new LegacyPlatformImpl();
        } else {
            platformImpl = new app.compat.modern.ModernPlatformImpl();
        }
        impl = platformImpl;
    }
}
