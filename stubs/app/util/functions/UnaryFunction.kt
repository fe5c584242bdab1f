/* Facade: app.util.functions.UnaryFunction, the name app/ui/bridge gives kotlin.jvm.functions.Function1. */
package app.util.functions

typealias UnaryFunction = Function1<Any?, Any?>
