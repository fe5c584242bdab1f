// Stand-in for the unidentified state value FunctionDispatch kind 9 writes: a selected date in UTC epoch milliseconds.
package app.geometry

class DateState(val millis: Long)
