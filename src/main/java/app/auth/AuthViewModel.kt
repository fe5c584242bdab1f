/*
 * Wraps an AuthRepository in a ViewModel, exposed as authStore for callers.
 */
package app.auth

import androidx.lifecycle.ViewModel
import auth.AuthRepository

class AuthViewModel(
    val authStore: AuthRepository
) : ViewModel()
