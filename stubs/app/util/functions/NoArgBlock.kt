/* Facade: app.util.functions.NoArgBlock, the name app/ui/bridge gives kotlin.jvm.functions.Function0 (a () -> Unit block). */
package app.util.functions

typealias NoArgBlock = () -> Unit
