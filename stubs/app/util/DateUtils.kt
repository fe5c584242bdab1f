// Stand-in for the unidentified date helper FunctionDispatch kind 9 uses: a date as UTC epoch milliseconds at its start.
package app.util

import java.time.LocalDate
import java.time.ZoneOffset

fun LocalDate.toEpoch(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
