package app.component

// The singleton component's provider fields under the letters ProviderFactory reads them by:
// the fields in declaration order, c for the first.
val SingletonComponentImpl.providerC get() = persistentStoreProvider
val SingletonComponentImpl.providerD get() = preferencesProviderProvider
val SingletonComponentImpl.providerE get() = authTokenStoreProvider
val SingletonComponentImpl.providerF get() = authInterceptorProvider
val SingletonComponentImpl.providerG get() = httpClientProvider
val SingletonComponentImpl.providerH get() = llmClientProvider
val SingletonComponentImpl.providerI get() = chatServiceProvider
val SingletonComponentImpl.providerL get() = notesStoreProvider
val SingletonComponentImpl.providerN get() = documentApiClientProvider
val SingletonComponentImpl.providerO get() = providerSettingsProvider
val SingletonComponentImpl.providerP get() = summaryServiceProvider
val SingletonComponentImpl.providerS get() = jsonProvider
val SingletonComponentImpl.providerT get() = restClientProvider
val SingletonComponentImpl.providerU get() = apiServiceProvider
val SingletonComponentImpl.providerW get() = membershipStoreProvider
val SingletonComponentImpl.providerAa get() = keyStoreProvider
val SingletonComponentImpl.providerAc get() = fileTransferRepositoryProvider
