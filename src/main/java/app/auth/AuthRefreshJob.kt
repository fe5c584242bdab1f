package app.auth

import r6.t_2

/** Coroutine body that runs the store's onboarding completion. */
class AuthRefreshJob(
    val viewModel: AuthViewModel
) {
    /**
     * Identical to AuthLoadJob: the scope is ignored and onboarding completion runs directly.
     */
    suspend operator fun invoke(scope: t_2) {
        viewModel.authStore.completeOnboarding()
    }
}
