// Facade: d.b_2, the minified androidx.activity.contextaware.OnContextAvailableListener; a(activity) runs
// when the activity's context is available, before onCreate (ComponentActivity stand-in).
package d;

public interface b_2 {
    void a(b.p_2 activity);
}
