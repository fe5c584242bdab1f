/*
 * Stand-in: h3.b_2 is androidx.security.crypto.EncryptedSharedPreferences as create() builds it from the
 * preferences file and its two primitives (values with the Aead, names with the DeterministicAead); only
 * that constructor is called.
 */
@file:Suppress("ClassName")

package h3

import android.content.SharedPreferences

class b_2(val sharedPreferences: SharedPreferences, val valueAead: u4.a_2, val keyAead: u4.c_2)
