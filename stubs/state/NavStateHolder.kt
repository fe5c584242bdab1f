/*
 * Facade: state.NavStateHolder is kotlin.Lazy, as NavDestination holds its route deep link (routeDeepLink by lazy).
 */
package state

typealias NavStateHolder<T> = Lazy<T>
