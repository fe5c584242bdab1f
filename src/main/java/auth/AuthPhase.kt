package auth

/** Where the session stands; the start route is chosen from it. */
enum class AuthPhase { Initial, Restoring, NeedLogin, NeedOnboarding, Ready }
