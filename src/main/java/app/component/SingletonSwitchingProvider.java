package app.component;

/** The singleton switching provider: builds the binding of its id through ProviderFactory. */
public final class SingletonSwitchingProvider implements M5.c_2 {
	private final ProviderFactory factory;

	public SingletonSwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
		this.factory = new ProviderFactory(singletonComponentImpl, id);
	}

	@Override
	public Object get() {
		return factory.get();
	}
}
