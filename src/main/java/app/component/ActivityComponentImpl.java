/*
 * Serves as Hilt's activity component. It holds the singleton and activity-retained components and
 * passes them on to the builders of view-model and fragment components. getViewModelKeys lists the
 * view model classes this component can create, and getHiltInternalFactoryFactory pairs that list
 * with a new view-model component builder.
 */
package app.component;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import fragment.FragmentComponentBuilderImpl;

import java.util.Map;

import p4.e0_2;

public final class ActivityComponentImpl extends ActivityComponentBase {
	/**
	 * Points at this instance; fragmentComponentBuilder passes it on as the fragment's parent
	 * activity component.
	 */
	public final ActivityComponentImpl selfRef;
	public final SingletonComponentImpl singletonComponentImpl;
	public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

	public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
	                             ActivityRetainedComponentImpl activityRetainedComponentImpl) {
		selfRef = this;
		this.singletonComponentImpl = singletonComponentImpl;
		this.activityRetainedComponentImpl = activityRetainedComponentImpl;
	}

	@Override
	public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
				this.getViewModelKeys(),
				new ViewModelComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl));
	}

	@Override
	public Map getViewModelKeys() {
		p4.q_2.c(16, "expectedSize");
		H.m_2 mapBuilder = new H.m_2(16);
		// Each of the sixteen view model class names is paired with Boolean.TRUE; the count
		// matches the 16 passed above.
		Boolean value = Boolean.TRUE;
		mapBuilder.m("app.chat.ui.ChatViewModel", value);
		mapBuilder.m("app.archive.ui.ArchiveViewModel", value);
		mapBuilder.m("app.archive.ui.FolderViewModel", value);
		mapBuilder.m("app.report.ReportViewModel", value);
		mapBuilder.m("app.login.LoginViewModel", value);
		mapBuilder.m("home.MainViewModel", value);
		mapBuilder.m("app.membership.MembershipViewModel", value);
		mapBuilder.m("app.summary.NoteSummaryViewModel", value);
		mapBuilder.m("app.voice.NotesViewModel", value);
		mapBuilder.m("app.auth.AuthViewModel", value);
		mapBuilder.m("app.profile.ProfileViewModel", value);
		mapBuilder.m("app.recording.RecordingViewModel", value);
		mapBuilder.m("app.deal.nav.SessionViewModel", value);
		mapBuilder.m("app.settings.SettingsViewModel", value);
		mapBuilder.m("app.files.ImportViewModel", value);
		mapBuilder.m("app.ui.template.TemplateViewModel", value);
		e0_2 map = mapBuilder.d();
		return new M5.b_2(map, 0);
	}

	@Override
	public ViewModelComponentBuilder getViewModelComponentBuilder() {
		// Each call creates a new view-model component builder over the same two parents.
		return new ViewModelComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl);
	}

	@Override
	public FragmentComponentBuilder fragmentComponentBuilder() {
		// The builder is filled through its fields rather than a constructor; the activity
		// component it receives is selfRef, this same instance.
		FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
		builder.singletonComponentImpl = singletonComponentImpl;
		builder.activityRetainedComponentImpl = activityRetainedComponentImpl;
		builder.activityComponentImpl = selfRef;
		return builder;
	}

	@Override
	public ViewComponentBuilder viewComponentBuilder() {
		// The view component builder receives none of the parent components.
		return new ViewComponentBuilderImpl();
	}
}
