package providers;

import app.component.SingletonComponentImpl;
import app.component.SingletonSwitchingProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/** A scoped singleton provider for the binding of one id: built once, then the same instance. */
public final class SingletonProviders {
	private SingletonProviders() {
	}

	public static Provider provider(SingletonComponentImpl singletonComponentImpl, int id) {
		// DoubleCheck builds once even under concurrent first calls; each provider() call gets its
		// own cached instance.
		return DoubleCheck.provider(new SingletonSwitchingProvider(singletonComponentImpl, id));
	}
}
