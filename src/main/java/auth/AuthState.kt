/*
 * Immutable snapshot of sign-in progress, replaced by the repository through copy or fresh
 * instances.
 */
package auth

import com.selrivel.deal.data.model.AppUser

data class AuthState(
    val phase: AuthPhase = AuthPhase.Initial,
    val currentUser: AppUser? = null,
    val isSending: Boolean = false,
    val isVerifying: Boolean = false,
    val cooldownSeconds: Int = 0,
    val errorMessage: String? = null
)
