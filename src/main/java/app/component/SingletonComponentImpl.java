/*
 * Application-wide component: it holds one provider per app service, each given a numeric id, and
 * exposes builders from which activity-retained and service components are made. SwitchingProvider
 * reads these public fields when it constructs view models, so a field's provider is what every
 * view model asking for that service receives. Each field is set once in the constructor and never
 * reassigned, and the assignment order follows no id order.
 */
package app.component;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import p4.J;
import p4.f0_2;

import providers.SingletonProviders;

import retained.ActivityRetainedComponentBuilderImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonComponentImpl extends SingletonComponentBase {

	/**
	 * Always equal to this; handed to ActivityRetainedComponentBuilderImpl so retained components,
	 * and the builders they make, can reach the provider fields.
	 */
	public final SingletonComponentImpl selfRef;
	public final ApplicationContextModule applicationContextModule;

	/**
	 * Each provider field is tied to its id by the constructor, not by declaration order:
	 * aiChatControllerProvider gets 0 and persistentStoreProvider 1, though they are declared the
	 * other way round, so renaming or reordering fields must keep each id with its field.
	 */
	public final Provider persistentStoreProvider;
	public final Provider preferencesProviderProvider;
	public final Provider authTokenStoreProvider;
	public final Provider authInterceptorProvider;
	public final Provider httpClientProvider;
	public final Provider llmClientProvider;
	public final Provider chatServiceProvider;
	public final Provider aiChatControllerProvider;
	public final Provider archiveStoreProvider;
	public final Provider notesStoreProvider;
	public final Provider flowStateProvider;
	public final Provider documentApiClientProvider;
	public final Provider providerSettingsProvider;
	public final Provider summaryServiceProvider;
	public final Provider documentServiceProvider;
	public final Provider userTemplateStoreProvider;
	public final Provider jsonProvider;
	public final Provider restClientProvider;
	public final Provider apiServiceProvider;
	public final Provider authRepositoryProvider;
	public final Provider membershipStoreProvider;
	public final Provider summaryPromptStoreProvider;
	public final Provider audioPlayerProvider;
	public final Provider audioContextHolderProvider;
	public final Provider keyStoreProvider;
	public final Provider dashScopeClientProvider;
	public final Provider fileTransferRepositoryProvider;
	public final Provider cloudSyncManagerProvider;
	public final Provider audioRecorderProvider;
	public final Provider transcribeSessionProvider;

	public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
		selfRef = this;
		this.applicationContextModule = applicationContextModule;

		persistentStoreProvider = SingletonProviders.provider(this, 1);
		preferencesProviderProvider = SingletonProviders.provider(this, 7);
		authTokenStoreProvider = SingletonProviders.provider(this, 6);
		authInterceptorProvider = SingletonProviders.provider(this, 5);
		httpClientProvider = SingletonProviders.provider(this, 4);
		llmClientProvider = SingletonProviders.provider(this, 3);
		chatServiceProvider = SingletonProviders.provider(this, 2);
		aiChatControllerProvider = SingletonProviders.provider(this, 0);
		archiveStoreProvider = SingletonProviders.provider(this, 8);
		notesStoreProvider = SingletonProviders.provider(this, 9);
		flowStateProvider = SingletonProviders.provider(this, 10);
		documentApiClientProvider = SingletonProviders.provider(this, 12);
		providerSettingsProvider = SingletonProviders.provider(this, 14);
		summaryServiceProvider = SingletonProviders.provider(this, 13);
		documentServiceProvider = SingletonProviders.provider(this, 11);
		userTemplateStoreProvider = SingletonProviders.provider(this, 15);
		jsonProvider = SingletonProviders.provider(this, 19);
		restClientProvider = SingletonProviders.provider(this, 18);
		apiServiceProvider = SingletonProviders.provider(this, 17);
		authRepositoryProvider = SingletonProviders.provider(this, 16);
		membershipStoreProvider = SingletonProviders.provider(this, 20);
		summaryPromptStoreProvider = SingletonProviders.provider(this, 21);
		audioPlayerProvider = SingletonProviders.provider(this, 22);
		audioContextHolderProvider = SingletonProviders.provider(this, 23);
		keyStoreProvider = SingletonProviders.provider(this, 25);

		// From id 24 on, providers are built by wrapping a SingletonSwitchingProvider in DoubleCheck.provider
		// directly instead of going through SingletonProviders.provider.
		dashScopeClientProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 24));
		fileTransferRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 27));
		cloudSyncManagerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 26));
		audioRecorderProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 28));
		transcribeSessionProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 29));
	}

	@Override
	public Set getDisableFragmentGetContextFix() {
		int marker = J.s;
		return f0_2.z;
	}

	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder() {
		// Each call returns a fresh builder, but every retained component built from one shares
		// this single singleton graph.
		return new ActivityRetainedComponentBuilderImpl(selfRef);
	}

	@Override
	public ServiceComponentBuilder serviceComponentBuilder() {
		// The service builder is made with no arguments, so it takes no reference to this
		// component.
		return new ServiceComponentBuilderImpl();
	}
}
