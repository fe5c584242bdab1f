/*
 * Stand-in: h3.b_2 is androidx.security.crypto.EncryptedSharedPreferences (security-crypto is not served) as
 * create() builds it from the preferences file and its two tink primitives (values with the Aead, names with
 * the DeterministicAead); only that constructor is called.
 */
@file:Suppress("ClassName")

package h3

import android.content.SharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead

/**
 * Only keeps its arguments: unlike EncryptedSharedPreferences, this class encrypts nothing and is
 * not a SharedPreferences.
 */
class b_2(val sharedPreferences: SharedPreferences, val valueAead: Aead, val keyAead: DeterministicAead)
