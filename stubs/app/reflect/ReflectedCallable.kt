/* Facade: app.reflect.ReflectedCallable, the name app/ui/bridge gives kotlin.reflect.KCallable. */
package app.reflect

typealias ReflectedCallable = kotlin.reflect.KCallable<*>
