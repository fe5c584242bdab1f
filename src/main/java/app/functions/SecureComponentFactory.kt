/*
 * Acts as a zero-argument function that produces a different value for each factoryId, casting
 * argument to the type that branch needs, so a mismatched argument fails at the cast. Ids 0 to 5
 * are handled by the first when block, 6 to 14 by the second, and any other id reads
 * totalItemsCount from a LazyListState. Id 8 creates or reuses an AES master key in the Android
 * key store, obtains a DeterministicAead and an Aead from two keysets bound to it, and wraps the
 * private preference file deal_secure_prefs with them. Instances keep only the two constructor
 * values.
 */
package app.functions

import A4.a
import A4.c
import A4.r
import A6.k
import C6.M_2
import C6.e0_2
import E6.V_2
import V2.x
import W2.v_2
import androidx.compose.ui.focus.a
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.lifecycle.S_2
import androidx.lifecycle.a
import androidx.lifecycle.a0_2
import androidx.lifecycle.b
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.g0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Lifecycle
import app.docs.api.DocumentApiClient
import storage.PersistentStore
import storage.PreferencesProvider
import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGenerator
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.compose.foundation.lazy.LazyListState
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.proto.AesSivKey
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.serialization.descriptors.PolymorphicKind

/** Builds one of several values, selected by [factoryId], from [argument]. */
class SecureComponentFactory(val factoryId: Int, val argument: Any?) : Function0<Any?> {
    /**
     * Every branch returns or throws, so splitting the ids across two when blocks does not change
     * which branch runs.
     */
    override fun invoke(): Any? {
        when (factoryId) {
            0 -> {
                val descriptor = argument as A6.i_2
                return e0_2.g(descriptor, descriptor.k)
            }
            1 -> {
                (argument as androidx.compose.ui.focus.b_2).a(8, false, true)
                return Unit
            }
            2 -> return (argument as Array<Any?>).iterator()
            3 -> {
                // Both checks must run before the SavedStateHandle lookup: the entry must have
                // been added to a back stack (i is true) and its lifecycle must not be DESTROYED,
                // otherwise an IllegalStateException with the matching message is thrown.
                val entryState = (argument as V2.l_2).x
                if (!entryState.i) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state)."
                    )
                }
                if (entryState.j.c == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                    )
                }
                val companion: a0_2 = g0_2.Companion
                // The nullable cast lets a missing factory through, and it is passed on to a0_2.b
                // as is.
                val factory = entryState.m.value as ViewModelProvider.Factory?
                return (a0_2.b(companion, entryState.a, factory, 4).a(Y2.d_2::class) as Y2.d_2).a
            }
            4 -> return v_2.g(argument as Context)
            5 -> return V2.y_2(argument as String)
        }
        when (factoryId) {
            6 -> {
                // Derives a new builder from the client's base client, passes 260 and 120 seconds
                // to b and c, and wraps the builder in V_2.
                val builder = (argument as DocumentApiClient).baseClient.b()
                val unit: TimeUnit = TimeUnit.SECONDS
                builder.b(260L, unit)
                builder.c(120L, unit)
                return V_2(builder)
            }
            7 -> {
                val filesDir = (argument as PersistentStore).context.filesDir
                // The boolean from mkdirs is ignored, so the File is returned whether the
                // directory was created, already existed or could not be made.
                val file = File(filesDir, "VoiceNotesData")
                file.mkdirs()
                return file
            }
            8 -> {
                val provider = argument as PreferencesProvider
                provider.context.applicationContext
                // Purposes 3 is encrypt plus decrypt, as the purpose check below expects. The GCM,
                // NoPadding and 256-bit settings here must each match the following checks, or
                // invoke throws IllegalArgumentException.
                val spec = KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build()
                if (spec == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }
                if (spec.keySize != 256) {
                    throw IllegalArgumentException("invalid key size, want 256 bits got " + spec.keySize + " bits")
                }
                if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
                    throw IllegalArgumentException(
                        "invalid block mode, want GCM got " + Arrays.toString(spec.blockModes)
                    )
                }
                if (spec.purposes != 3) {
                    throw IllegalArgumentException(
                        "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.purposes
                    )
                }
                if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
                    throw IllegalArgumentException(
                        "invalid padding mode, want NoPadding got " + Arrays.toString(spec.encryptionPaddings)
                    )
                }
                // This spec never asks for user authentication, so the check passes; it rejects
                // only specs that require authentication with a validity below one second.
                if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
                    throw IllegalArgumentException(
                        "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
                    )
                }
                // Create the master key in the Android key store if it does not exist yet.
                synchronized(h3.c_2.a) {
                    // The shared lock h3.c_2.a keeps two concurrent callers from both finding the
                    // alias missing and each generating a key.
                    val alias = spec.keystoreAlias
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    // A KeyStore must be loaded before containsAlias is called; null supplies no
                    // input stream, which the Android key store accepts.
                    keyStore.load(null)
                    if (!keyStore.containsAlias(alias)) {
                        try {
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            keyGenerator.init(spec)
                            keyGenerator.generateKey()
                        } catch (e: ProviderException) {
                            // A ProviderException from key generation is rethrown as the checked
                            // GeneralSecurityException, keeping its message and cause.
                            throw GeneralSecurityException(e.message, e)
                        }
                    }
                }

                val keystoreAlias = spec.keystoreAlias
                val context = provider.context
                z4.a_2.a
                u4.n_2.h(z4.c_2.b)
                // Registration of the AesSivKey type with the DeterministicAead primitive runs
                // only when the flag read from y4.a_2.b is false.
                if (!y4.a_2.b.get()) {
                    val keyTypes = arrayOf(C4.c_2(11, DeterministicAead::class.java))
                    u4.n_2.f(v4.e_2(AesSivKey::class.java, keyTypes, 8), true)
                }
                v4.a_2.a()
                val appContext = context.applicationContext

                // Keyset for the preference keys.
                val keyManagerBuilder = A4.a_2()
                keyManagerBuilder.f = u4.b_2.a("AES256_SIV")
                // A null application context fails here, before either keyset is read.
                if (appContext == null) {
                    throw IllegalArgumentException("need an Android context")
                }
                keyManagerBuilder.b = appContext
                keyManagerBuilder.a = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
                keyManagerBuilder.c = "deal_secure_prefs"
                val keyUri = StringBuilder().append("android-keystore://").append(keystoreAlias).toString()
                if (!keyUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                keyManagerBuilder.d = keyUri
                val keyManager = keyManagerBuilder.a()
                val keyHandle = synchronized(keyManager) { keyManager.a.c() }

                // Keyset for the preference values.
                val valueManagerBuilder = A4.a_2()
                // This builder differs from the key keyset's only in the keyset name in field a
                // and the AES256_GCM value in field f; the file name and master key URI are the
                // same.
                valueManagerBuilder.f = u4.b_2.a("AES256_GCM")
                valueManagerBuilder.b = appContext
                valueManagerBuilder.a = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
                valueManagerBuilder.c = "deal_secure_prefs"
                val valueUri = StringBuilder().append("android-keystore://").append(keystoreAlias).toString()
                if (!valueUri.startsWith("android-keystore://")) {
                    throw IllegalArgumentException("key URI must start with android-keystore://")
                }
                valueManagerBuilder.d = valueUri
                val valueManager = valueManagerBuilder.a()
                val valueHandle = synchronized(valueManager) { valueManager.a.c() }

                // Keys use the deterministic primitive, so the same preference name encrypts to
                // the same text on every call, while values use the randomized Aead.
                val keyAead = keyHandle.r(DeterministicAead::class.java) as DeterministicAead
                val valueAead = valueHandle.r(Aead::class.java) as Aead
                // Mode 0 is Context.MODE_PRIVATE, and the file name matches the one given to both
                // keyset builders.
                val sharedPreferences: SharedPreferences =
                    appContext.getSharedPreferences("deal_secure_prefs", 0)
                // Argument order is preferences, value primitive, then key primitive.
                return h3.b_2(sharedPreferences, valueAead, keyAead)
            }
            9 -> return S_2.f(argument as ViewModelStoreOwner)
            10 -> {
                val owner = argument as SavedStateRegistryOwner
                // Each call constructs a new observer and adds it, so invoking this id twice on
                // one owner registers two observers.
                owner.lifecycle.addObserver(d3.c_2(owner))
                return Unit
            }
            // Returns argument unchanged, null included.
            11 -> return argument
            12 -> {
                // Builds an OPEN polymorphic descriptor named kotlinx.serialization.Polymorphic
                // with no type parameter descriptors, then pairs it with the serializer's
                // baseClass in A6.b_2.
                val kind = PolymorphicKind.OPEN
                val descriptors = arrayOf<SerialDescriptor>()
                val serializer = argument as kotlinx.serialization.PolymorphicSerializer<*>
                val descriptor = r0.f_2.E(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    *descriptors,
                    A6.h(14, serializer)
                )
                val baseClass = serializer.baseClass
                return A6.b_2(descriptor, baseClass)
            }
            13 -> {
                // SEALED counterpart of id 12, named after the route class, with no type parameter
                // descriptors and returned without wrapping.
                val kind = PolymorphicKind.SEALED
                val descriptors = arrayOf<SerialDescriptor>()
                val serializer = argument as kotlinx.serialization.KSerializer<*>
                return r0.f_2.E(
                    "com.selrivel.deal.ui.nav.DealRoute",
                    kind,
                    *descriptors,
                    kotlinx.serialization.e_2(serializer, 0)
                )
            }
            // Only the first element is read, and an empty list throws IndexOutOfBoundsException.
            14 -> return ((argument as ArrayList<*>)[0] as M_2).b()
        }

        // Reached for ids outside 0 to 14, and the argument must then be a LazyListState.
        return (argument as LazyListState).layoutInfo.totalItemsCount
    }
}
