// Stand-in for app.compat.modern.ModernPlatformImpl, the implementation from SDK 34 on (unidentified library).
package app.compat.modern;

public final class ModernPlatformImpl extends app.compat.PlatformImpl {
}
