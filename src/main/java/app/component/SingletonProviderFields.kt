package app.component

// The singleton component's provider fields under the letters ProviderFactory reads them by:
// the fields in declaration order, c for the first.
val SingletonComponentImpl.providerC get() = chatDependencyProvider
val SingletonComponentImpl.providerD get() = chatTransportDependencyProvider
val SingletonComponentImpl.providerE get() = chatTransportProvider
val SingletonComponentImpl.providerF get() = chatClientDependencyProvider
val SingletonComponentImpl.providerG get() = chatClientProvider
val SingletonComponentImpl.providerH get() = chatSourceDependencyProvider
val SingletonComponentImpl.providerI get() = chatSourceProvider
val SingletonComponentImpl.providerL get() = notesStoreProvider
val SingletonComponentImpl.providerN get() = flowStateDependencyProvider
val SingletonComponentImpl.providerO get() = summaryServiceProvider
val SingletonComponentImpl.providerP get() = audioPlayerProvider
val SingletonComponentImpl.providerS get() = authSourceDependencyProvider
val SingletonComponentImpl.providerT get() = authSourceProvider
val SingletonComponentImpl.providerU get() = authDependencyProvider
val SingletonComponentImpl.providerW get() = membershipStoreProvider
val SingletonComponentImpl.providerAa get() = speechRecognizerDependencyProvider
val SingletonComponentImpl.providerAc get() = cloudSyncDependencyProvider
