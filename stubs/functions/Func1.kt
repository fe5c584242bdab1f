/* Facade: functions.Func1 is kotlin.jvm.functions.Function1 (Kotlin users), (Any?) -> Any?. */
package functions

typealias Func1 = (Any?) -> Any?
