// Stand-in for app.compat.PlatformHelper, the helper app/compat/PlatformSupport creates (unidentified library).
package app.compat;

public final class PlatformHelper {
}
