/*
 * Stand-in for the unidentified node FunctionDispatch kind 9 reads (its library is not known): parent()
 * the enclosing node, current() its date.
 */
package app.layout

import java.time.LocalDate

interface NavHostEntry {
    fun parent(): NavHostEntry?
    fun current(): LocalDate
}
