// Stand-in for app.platform.SdkVersion (unidentified library): the running platform's SDK level as a nullable
// Integer, read by app/compat/PlatformSupport.
package app.platform;

public final class SdkVersion {
    public static final Integer SDK_INT = android.os.Build.VERSION.SDK_INT;

    private SdkVersion() {
    }
}
