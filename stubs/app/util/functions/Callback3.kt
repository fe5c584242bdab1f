/* Facade: app.util.functions.Callback3, the name app/ui/bridge gives kotlin.jvm.functions.Function3. */
package app.util.functions

typealias Callback3 = Function3<Any?, Any?, Any?, Any?>
