/* Facade: functions.Func0 is kotlin.jvm.functions.Function0 (Kotlin users), the click actions' () -> Unit. */
package functions

typealias Func0 = () -> Unit
