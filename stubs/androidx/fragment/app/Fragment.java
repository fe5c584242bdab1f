// Stand-in for androidx.fragment.app.Fragment (not served here): the app has no fragments; Hilt's fragment
// builder names the type only.
package androidx.fragment.app;

public class Fragment {
}
