package app.component;

import dagger.internal.Provider;

/** The singleton switching provider: builds the binding of its id through ProviderFactory. */
public final class SingletonSwitchingProvider implements Provider {
	private final ProviderFactory factory;

	public SingletonSwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
		this.factory = new ProviderFactory(singletonComponentImpl, id);
	}

	@Override
	public Object get() {
		// Nothing is cached here; every call is forwarded to the factory built for this id.
		return factory.get();
	}
}
