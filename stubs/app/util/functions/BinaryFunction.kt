/* Facade: app.util.functions.BinaryFunction, the name app/ui/bridge gives kotlin.jvm.functions.Function2. */
package app.util.functions

typealias BinaryFunction = Function2<Any?, Any?, Any?>
