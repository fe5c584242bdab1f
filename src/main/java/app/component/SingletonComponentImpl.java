package app.component;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import p4.J;
import p4.f0_2;

import providers.SingletonProviders;

import retained.ActivityRetainedComponentBuilderImpl;

public final class SingletonComponentImpl extends SingletonComponentBase {

	public final SingletonComponentImpl selfRef;
	public final ApplicationContextModule applicationContextModule;

	public final M5.c_2 chatDependencyProvider;
	public final M5.c_2 chatTransportDependencyProvider;
	public final M5.c_2 chatTransportProvider;
	public final M5.c_2 chatClientDependencyProvider;
	public final M5.c_2 chatClientProvider;
	public final M5.c_2 chatSourceDependencyProvider;
	public final M5.c_2 chatSourceProvider;
	public final M5.c_2 chatRepositoryProvider;
	public final M5.c_2 archiveStoreProvider;
	public final M5.c_2 notesStoreProvider;
	public final M5.c_2 documentServiceProvider;
	public final M5.c_2 flowStateDependencyProvider;
	public final M5.c_2 summaryServiceProvider;
	public final M5.c_2 audioPlayerProvider;
	public final M5.c_2 flowStateProvider;
	public final M5.c_2 templateServiceProvider;
	public final M5.c_2 authSourceDependencyProvider;
	public final M5.c_2 authSourceProvider;
	public final M5.c_2 authDependencyProvider;
	public final M5.c_2 authRepositoryProvider;
	public final M5.c_2 membershipStoreProvider;
	public final M5.c_2 summaryPromptStoreProvider;
	public final M5.c_2 audioStoreProvider;
	public final M5.c_2 audioSourceProvider;
	public final M5.c_2 speechRecognizerDependencyProvider;
	public final M5.c_2 speechRecognizerProvider;
	public final M5.c_2 cloudSyncDependencyProvider;
	public final M5.c_2 cloudSyncManagerProvider;
	public final M5.c_2 audioRecorderProvider;
	public final M5.c_2 transcriptionClientProvider;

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

		// From id 24 on, providers are built by wrapping a SingletonSwitchingProvider in M5.a_2.a
		// directly instead of going through SingletonProviders.provider.
		speechRecognizerProvider = M5.a_2.a(new SingletonSwitchingProvider(this, 24));
		cloudSyncDependencyProvider = M5.a_2.a(new SingletonSwitchingProvider(this, 27));
		cloudSyncManagerProvider = M5.a_2.a(new SingletonSwitchingProvider(this, 26));
		audioRecorderProvider = M5.a_2.a(new SingletonSwitchingProvider(this, 28));
		transcriptionClientProvider = M5.a_2.a(new SingletonSwitchingProvider(this, 29));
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
