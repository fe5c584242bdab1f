/*
 * Runs the sign-in lifecycle through a single AuthState flow, moving its phase to NeedLogin,
 * NeedOnboarding or Ready. Session restore and code verification choose between NeedOnboarding and
 * Ready from the server user's onboarded flag or a locally saved marker. sendCode and verifyCode
 * store failures in the state and also rethrow them.
 */
package auth

import app.docs.api.ApiService
import com.selrivel.deal.data.api.EmptyBody
import com.selrivel.deal.data.api.SendCodeBody
import com.selrivel.deal.data.api.VerifyCodeBody
import com.selrivel.deal.data.model.AppUser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.HttpException
import storage.AuthTokenStore
import storage.PreferencesProvider

class AuthRepository(
    private val api: ApiService,
    val tokenStore: AuthTokenStore,
    private val preferences: PreferencesProvider
) {
    companion object {
        /**
         * Saved as the string "1" once onboarding finishes on this device. Any other value, or no
         * value, counts as not seen.
         */
        private const val KEY_ONBOARDING_SEEN = "onboarding_seen_v1"
    }

    private val _state = MutableStateFlow(AuthState())
    val state = _state.asStateFlow()

    /** The writable state, for the login screen's cooldown ticker and error clearing. */
    val stateFlow get() = _state

    /**
     * With no stored token it skips the network and resets every field, leaving only phase
     * NeedLogin.
     */
    suspend fun restoreSession() {
        if (tokenStore.getToken() == null) {
            _state.value = AuthState(phase = AuthPhase.NeedLogin)
            return
        }
        _state.value = _state.value.copy(phase = AuthPhase.Restoring)
        runCatching { api.getCurrentUser() }
            .onSuccess { user ->
                val seenOnboarding = user.isOnboarded ||
                    preferences.preferences.value.getString(KEY_ONBOARDING_SEEN, null) == "1"
                // A fresh state clears leftover errors and flags. For example, isOnboarded false
                // with the local marker "1" still gives Ready.
                _state.value = AuthState(
                    phase = if (seenOnboarding) AuthPhase.Ready else AuthPhase.NeedOnboarding,
                    currentUser = user
                )
            }
            .onFailure {
                // runCatching also catches coroutine cancellation, so it is rethrown here rather
                // than treated as a failed restore.
                if (it is CancellationException) throw it
                // Only a token the server refuses (401) is dropped, so the next start goes straight
                // to login; on any other failure, such as no network, the session is kept.
                if (it is HttpException && it.code() == 401) {
                    tokenStore.clearToken()
                    _state.value = AuthState(phase = AuthPhase.NeedLogin, errorMessage = it.message)
                } else {
                    val seenOnboarding = preferences.preferences.value.getString(KEY_ONBOARDING_SEEN, null) == "1"
                    // The phase here rests only on the local marker, and currentUser stays null
                    // even when the phase is Ready.
                    _state.value = AuthState(phase = if (seenOnboarding) AuthPhase.Ready else AuthPhase.NeedOnboarding)
                }
            }
    }

    suspend fun completeOnboarding() {
        // The marker is saved before the server call, and runCatching swallows that call's
        // failure, so onboarding still counts as seen on the next restore.
        preferences.preferences.value.edit().putString(KEY_ONBOARDING_SEEN, "1").apply()
        runCatching { api.completeOnboarding(EmptyBody()) }
        _state.value = _state.value.copy(
            phase = AuthPhase.Ready,
            currentUser = _state.value.currentUser?.copy(isOnboarded = true)
        )
    }

    suspend fun logout() {
        // A failed server logout is ignored, and the local token is cleared regardless.
        runCatching { api.logout(EmptyBody()) }
        tokenStore.clearToken()
        _state.value = AuthState(phase = AuthPhase.NeedLogin)
    }

    suspend fun sendCode(phone: String) {
        _state.value = _state.value.copy(isSending = true, errorMessage = null)
        runCatching { api.sendCode(SendCodeBody(phone)) }
            .onSuccess {
                // Starts the cooldown at 60 seconds. Nothing in this class counts it down.
                _state.value = _state.value.copy(isSending = false, cooldownSeconds = 60)
            }
            .onFailure {
                _state.value = _state.value.copy(isSending = false, errorMessage = it.message)
                // The error is both stored for display and rethrown, so the caller must handle it.
                throw it
            }
    }

    suspend fun verifyCode(phone: String, code: String) {
        _state.value = _state.value.copy(isVerifying = true, errorMessage = null)
        runCatching { api.verifyCode(VerifyCodeBody(phone, code)) }
            .onSuccess { response ->
                tokenStore.setToken(response.token)
                val seenOnboarding = response.user.isOnboarded ||
                    preferences.preferences.value.getString(KEY_ONBOARDING_SEEN, null) == "1"
                _state.value = AuthState(
                    phase = if (seenOnboarding) AuthPhase.Ready else AuthPhase.NeedOnboarding,
                    currentUser = response.user
                )
            }
            .onFailure {
                _state.value = _state.value.copy(isVerifying = false, errorMessage = it.message)
                throw it
            }
    }
}
