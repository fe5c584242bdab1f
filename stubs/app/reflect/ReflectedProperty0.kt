/*
 * Facade: app.reflect.ReflectedProperty0, the name app/ui/bridge gives kotlin.reflect.KProperty0. Its super class
 * (PropertyReference0) implements KProperty0 already with Java's raw members, which Kotlin can't take for a second
 * listing of KProperty0, so the alias names the property's function face, () -> value (KProperty0 extends it).
 */
package app.reflect

typealias ReflectedProperty0 = () -> Any?
