// Facade: the name ProviderFactory gives dagger.internal.Provider.
package di

typealias Provider<T> = dagger.internal.Provider<T>
