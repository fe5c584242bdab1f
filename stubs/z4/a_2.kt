/*
 * Stand-in: z4.a_2 is tink's DeterministicAeadConfig, whose static field a is read for its initialiser;
 * a is the AES-SIV key type URL.
 */
@file:Suppress("ClassName")

package z4

object a_2 {
    @JvmField
    val a = "type.googleapis.com/google.crypto.tink.AesSivKey"
}
