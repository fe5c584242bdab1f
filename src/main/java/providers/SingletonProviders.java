package providers;

import app.component.SingletonComponentImpl;
import app.component.SingletonSwitchingProvider;

/** A scoped singleton provider for the binding of one id: built once, then the same instance. */
public final class SingletonProviders {
	private SingletonProviders() {
	}

	public static M5.c_2 provider(SingletonComponentImpl singletonComponentImpl, int id) {
		return M5.a_2.a(new SingletonSwitchingProvider(singletonComponentImpl, id));
	}
}
