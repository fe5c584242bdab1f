/* Facade: lang.UnitValue is kotlin.Unit (basics.UnitValue); INSTANCE is Unit. */
package lang

object UnitValue {
    val INSTANCE: Unit = basics.UnitValue.INSTANCE
}
