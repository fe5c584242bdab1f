package app.auth

import r6.t_2

/** Coroutine body that runs the store's onboarding completion. */
class CompleteOnboardingJob(
    val viewModel: AuthViewModel
) {
    /**
     * The scope parameter is unused; completion runs on the caller's coroutine.
     */
    suspend operator fun invoke(scope: t_2) {
        viewModel.authStore.completeOnboarding()
    }
}
