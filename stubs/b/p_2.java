// Facade: b.p_2, the minified name of androidx.activity.ComponentActivity as the Hilt injector holds it;
// an interface the ComponentActivity stand-in implements, so Java casts from it to the activities compile.
package b;

public interface p_2 {
}
