// Facade: the minified name M5.c_2 of dagger.internal.Provider (the type of every generated provider field).
package M5;

public interface c_2 extends dagger.internal.Provider<Object> {
}
