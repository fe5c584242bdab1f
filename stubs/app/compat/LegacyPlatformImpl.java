// Stand-in for app.compat.LegacyPlatformImpl, the implementation below SDK 34 (unidentified library).
package app.compat;

public final class LegacyPlatformImpl extends PlatformImpl {
}
