/* Facade: functions.Func2 is kotlin.jvm.functions.Function2 (Kotlin users), (Any?, Any?) -> Any?. */
package functions

typealias Func2 = (Any?, Any?) -> Any?
