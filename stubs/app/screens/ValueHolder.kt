/*
 * Stand-in for the library holder ValueSelector reads (`{ _, h -> h.state.intValue }`): a holder of a
 * compose MutableIntState; j() is IntState.getIntValue.
 */
package app.screens

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState

class ValueHolder(val state: MutableIntState)

fun IntState.j(): Int = intValue
