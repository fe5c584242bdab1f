// Stand-in for app.compat.PlatformImpl, the platform implementation type app/compat/PlatformSupport picks
// (unidentified library); no member is called.
package app.compat;

public abstract class PlatformImpl {
}
