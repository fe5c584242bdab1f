/* Stand-in: G4.F_2 is tink's AesSivKey key proto: its key value. */
@file:Suppress("ClassName")

package G4

class F_2(val keyValue: ByteArray)
