package app.component;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import p4.e0_2;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
	public final SavedStateHandle savedStateHandle;
	/**
	 * Each field name follows the view model's original short key, for example t5vProvider for
	 * the chat view model; getHiltViewModelMap stores it under that view model's class name.
	 */
	public final SwitchingProvider t5vProvider;
	public final SwitchingProvider s5eProvider;
	public final SwitchingProvider s5qProvider;
	public final SwitchingProvider d5gProvider;
	public final SwitchingProvider w5lProvider;
	public final SwitchingProvider x5aProvider;
	public final SwitchingProvider y5nProvider;
	public final SwitchingProvider u5uProvider;
	public final SwitchingProvider z5uProvider;
	public final SwitchingProvider a5hProvider;
	public final SwitchingProvider b5vProvider;
	public final SwitchingProvider c5iProvider;
	public final SwitchingProvider r5kProvider;
	public final SwitchingProvider e5gProvider;
	public final SwitchingProvider f5sProvider;
	public final SwitchingProvider g5nProvider;

	public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
	                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
	                              SavedStateHandle savedStateHandle) {
		this.savedStateHandle = savedStateHandle;

		// These providers are created once per view model component and hold this component, so
		// the view models they build read this component's savedStateHandle.
		t5vProvider = new SwitchingProvider(singletonComponentImpl, this, 0);
		s5eProvider = new SwitchingProvider(singletonComponentImpl, this, 1);
		s5qProvider = new SwitchingProvider(singletonComponentImpl, this, 2);
		d5gProvider = new SwitchingProvider(singletonComponentImpl, this, 3);
		w5lProvider = new SwitchingProvider(singletonComponentImpl, this, 4);
		x5aProvider = new SwitchingProvider(singletonComponentImpl, this, 5);
		y5nProvider = new SwitchingProvider(singletonComponentImpl, this, 6);
		u5uProvider = new SwitchingProvider(singletonComponentImpl, this, 7);
		z5uProvider = new SwitchingProvider(singletonComponentImpl, this, 8);
		a5hProvider = new SwitchingProvider(singletonComponentImpl, this, 9);
		b5vProvider = new SwitchingProvider(singletonComponentImpl, this, 10);
		c5iProvider = new SwitchingProvider(singletonComponentImpl, this, 11);
		r5kProvider = new SwitchingProvider(singletonComponentImpl, this, 12);
		e5gProvider = new SwitchingProvider(singletonComponentImpl, this, 13);
		f5sProvider = new SwitchingProvider(singletonComponentImpl, this, 14);
		g5nProvider = new SwitchingProvider(singletonComponentImpl, this, 15);
	}

	@Override
	public Map getHiltViewModelMap() {
		// The size 16 matches the sixteen entries; adding or removing a view model means changing
		// the count here, the keys in ActivityComponentImpl, and the cases in SwitchingProvider.
		p4.q_2.c(16, "expectedSize");
		H.m_2 mapBuilder = new H.m_2(16);
		// Keys are string names, not class objects, and must exactly match the view model key set
		// or lookup fails.
		mapBuilder.m("app.chat.ui.ChatViewModel", t5vProvider);
		mapBuilder.m("app.archive.ui.ArchiveViewModel", s5eProvider);
		mapBuilder.m("app.archive.ui.FolderViewModel", s5qProvider);
		mapBuilder.m("app.report.ReportViewModel", d5gProvider);
		mapBuilder.m("app.login.LoginViewModel", w5lProvider);
		mapBuilder.m("home.MainViewModel", x5aProvider);
		mapBuilder.m("app.membership.MembershipViewModel", y5nProvider);
		mapBuilder.m("app.summary.NoteSummaryViewModel", u5uProvider);
		mapBuilder.m("app.voice.NotesViewModel", z5uProvider);
		mapBuilder.m("app.auth.AuthViewModel", a5hProvider);
		mapBuilder.m("app.profile.ProfileViewModel", b5vProvider);
		mapBuilder.m("app.recording.RecordingViewModel", c5iProvider);
		mapBuilder.m("app.deal.nav.SessionViewModel", r5kProvider);
		mapBuilder.m("app.settings.SettingsViewModel", e5gProvider);
		mapBuilder.m("app.files.ImportViewModel", f5sProvider);
		mapBuilder.m("app.ui.template.TemplateViewModel", g5nProvider);
		e0_2 map = mapBuilder.d();
		return new M5.b_2(map, 0);
	}

	@Override
	public Map getHiltViewModelAssistedMap() {
		// No view model uses assisted injection, so an empty map is returned.
		return e0_2.w;
	}
}
