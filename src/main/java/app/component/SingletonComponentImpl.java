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

	public final SingletonComponentImpl selfRef;
	public final ApplicationContextModule applicationContextModule;

	public final Provider chatDependencyProvider;
	public final Provider chatTransportDependencyProvider;
	public final Provider chatTransportProvider;
	public final Provider chatClientDependencyProvider;
	public final Provider chatClientProvider;
	public final Provider chatSourceDependencyProvider;
	public final Provider chatSourceProvider;
	public final Provider chatRepositoryProvider;
	public final Provider archiveStoreProvider;
	public final Provider notesStoreProvider;
	public final Provider documentServiceProvider;
	public final Provider flowStateDependencyProvider;
	public final Provider summaryServiceProvider;
	public final Provider audioPlayerProvider;
	public final Provider flowStateProvider;
	public final Provider templateServiceProvider;
	public final Provider authSourceDependencyProvider;
	public final Provider authSourceProvider;
	public final Provider authDependencyProvider;
	public final Provider authRepositoryProvider;
	public final Provider membershipStoreProvider;
	public final Provider summaryPromptStoreProvider;
	public final Provider audioStoreProvider;
	public final Provider audioSourceProvider;
	public final Provider speechRecognizerDependencyProvider;
	public final Provider speechRecognizerProvider;
	public final Provider cloudSyncDependencyProvider;
	public final Provider cloudSyncManagerProvider;
	public final Provider audioRecorderProvider;
	public final Provider transcriptionClientProvider;

	public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
		selfRef = this;
		this.applicationContextModule = applicationContextModule;

		// The ids are passed to SingletonProviders and are not in field order; each id must stay
		// paired with its field, or a get() returns an object of the wrong type.
		chatDependencyProvider = SingletonProviders.provider(this, 1);
		chatTransportDependencyProvider = SingletonProviders.provider(this, 7);
		chatTransportProvider = SingletonProviders.provider(this, 6);
		chatClientDependencyProvider = SingletonProviders.provider(this, 5);
		chatClientProvider = SingletonProviders.provider(this, 4);
		chatSourceDependencyProvider = SingletonProviders.provider(this, 3);
		chatSourceProvider = SingletonProviders.provider(this, 2);
		chatRepositoryProvider = SingletonProviders.provider(this, 0);
		archiveStoreProvider = SingletonProviders.provider(this, 8);
		notesStoreProvider = SingletonProviders.provider(this, 9);
		documentServiceProvider = SingletonProviders.provider(this, 10);
		flowStateDependencyProvider = SingletonProviders.provider(this, 12);
		summaryServiceProvider = SingletonProviders.provider(this, 14);
		audioPlayerProvider = SingletonProviders.provider(this, 13);
		flowStateProvider = SingletonProviders.provider(this, 11);
		templateServiceProvider = SingletonProviders.provider(this, 15);
		authSourceDependencyProvider = SingletonProviders.provider(this, 19);
		authSourceProvider = SingletonProviders.provider(this, 18);
		authDependencyProvider = SingletonProviders.provider(this, 17);
		authRepositoryProvider = SingletonProviders.provider(this, 16);
		membershipStoreProvider = SingletonProviders.provider(this, 20);
		summaryPromptStoreProvider = SingletonProviders.provider(this, 21);
		audioStoreProvider = SingletonProviders.provider(this, 22);
		audioSourceProvider = SingletonProviders.provider(this, 23);
		speechRecognizerDependencyProvider = SingletonProviders.provider(this, 25);

		// From id 24 on, providers are built by wrapping a SingletonSwitchingProvider in DoubleCheck.provider
		// directly instead of going through SingletonProviders.provider.
		speechRecognizerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 24));
		cloudSyncDependencyProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 27));
		cloudSyncManagerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 26));
		audioRecorderProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 28));
		transcriptionClientProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 29));
	}

	@Override
	public Set getDisableFragmentGetContextFix() {
		int marker = J.s;
		// The returned set f0_2.z is read by Hilt's FragmentGetContextFix; the local marker value
		// is not used.
		return f0_2.z;
	}

	@Override
	public ActivityRetainedComponentBuilder retainedComponentBuilder() {
		// The retained builder receives this component, so every retained component shares this
		// one singleton graph.
		return new ActivityRetainedComponentBuilderImpl(selfRef);
	}

	@Override
	public ServiceComponentBuilder serviceComponentBuilder() {
		return new ServiceComponentBuilderImpl();
	}
}
