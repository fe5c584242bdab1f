/* Facade: G4.F_2 is tink's AesSivKey key proto (com.google.crypto.tink.proto.AesSivKey). */
@file:Suppress("ClassName")

package G4

typealias F_2 = com.google.crypto.tink.proto.AesSivKey
