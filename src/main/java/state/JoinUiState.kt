package state

import auth.AuthState

/** The login screen's state is the auth state; these are the names JoinScreen reads it by. */
typealias JoinUiState = AuthState

/** Seconds left before another code may be sent. */
val AuthState.countdown: Int get() = cooldownSeconds

/** The server's (or the repository's) error, shown as a toast until cleared. */
val AuthState.message: String? get() = errorMessage

val AuthState.isSendingCode: Boolean get() = isSending

val AuthState.isSubmitting: Boolean get() = isVerifying
