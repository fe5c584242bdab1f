// Stand-in for media3's util Log (media3 is not served here): warn is Log.w, handed to android.util.Log.
package util;

public final class Log2 {
    private Log2() {
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
