/*
 * View model component for one SavedStateHandle: the constructor makes sixteen SwitchingProviders
 * with ids 0 to 15, all tied to this component, and getHiltViewModelMap exposes them keyed by view
 * model class name. A get() on a provider from that map yields a new view model built from
 * singleton services plus this component's handle. The assisted map is the static e0_2.w.
 */
package app.component;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import p4.e0_2;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
	/**
	 * Read by SwitchingProvider cases 0, 2 and 7, so the chat, folder and note summary view models
	 * see this handle.
	 */
	public final SavedStateHandle savedStateHandle;
	/**
	 * One provider per view model; getHiltViewModelMap stores each under its view model's class name.
	 */
	public final SwitchingProvider chatViewModelProvider;
	public final SwitchingProvider archiveViewModelProvider;
	public final SwitchingProvider folderViewModelProvider;
	public final SwitchingProvider reportViewModelProvider;
	public final SwitchingProvider loginViewModelProvider;
	public final SwitchingProvider mainViewModelProvider;
	public final SwitchingProvider membershipViewModelProvider;
	public final SwitchingProvider noteSummaryViewModelProvider;
	public final SwitchingProvider notesViewModelProvider;
	public final SwitchingProvider authViewModelProvider;
	public final SwitchingProvider profileViewModelProvider;
	public final SwitchingProvider recordingViewModelProvider;
	public final SwitchingProvider sessionViewModelProvider;
	public final SwitchingProvider settingsViewModelProvider;
	public final SwitchingProvider importViewModelProvider;
	public final SwitchingProvider templateViewModelProvider;

	/**
	 * activityRetainedComponentImpl is accepted but not stored. The handle is assigned before the
	 * providers are made, and they read it only inside get().
	 */
	public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
	                              ActivityRetainedComponentImpl activityRetainedComponentImpl,
	                              SavedStateHandle savedStateHandle) {
		this.savedStateHandle = savedStateHandle;

		// Each id must match the SwitchingProvider case for the same view model: id 8 makes the
		// case 8 branch build app.voice.NotesViewModel, so notesViewModelProvider and its key line
		// up; swapping two ids here would return the wrong type under a key.
		chatViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 0);
		archiveViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 1);
		folderViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 2);
		reportViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 3);
		loginViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 4);
		mainViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 5);
		membershipViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 6);
		noteSummaryViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 7);
		notesViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 8);
		authViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 9);
		profileViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 10);
		recordingViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 11);
		sessionViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 12);
		settingsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 13);
		importViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 14);
		templateViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 15);
	}

	/**
	 * A fresh map on each call, but the values are the same provider fields, so repeated calls
	 * hand out the same providers.
	 */
	@Override
	public Map getHiltViewModelMap() {
		// The size 16 matches the sixteen entries; adding or removing a view model means changing
		// the count here, the keys in ActivityComponentImpl, and the cases in SwitchingProvider.
		p4.q_2.c(16, "expectedSize");
		H.m_2 mapBuilder = new H.m_2(16);
		// Each key is the package-qualified name of the class its provider constructs, spelled as
		// in SwitchingProvider: "home.MainViewModel" pairs with id 5, whose case runs new
		// home.MainViewModel.
		mapBuilder.m("app.chat.ui.ChatViewModel", chatViewModelProvider);
		mapBuilder.m("app.archive.ui.ArchiveViewModel", archiveViewModelProvider);
		mapBuilder.m("app.archive.ui.FolderViewModel", folderViewModelProvider);
		mapBuilder.m("app.report.ReportViewModel", reportViewModelProvider);
		mapBuilder.m("app.login.LoginViewModel", loginViewModelProvider);
		mapBuilder.m("home.MainViewModel", mainViewModelProvider);
		mapBuilder.m("app.membership.MembershipViewModel", membershipViewModelProvider);
		mapBuilder.m("app.summary.NoteSummaryViewModel", noteSummaryViewModelProvider);
		mapBuilder.m("app.voice.NotesViewModel", notesViewModelProvider);
		mapBuilder.m("app.auth.AuthViewModel", authViewModelProvider);
		mapBuilder.m("app.profile.ProfileViewModel", profileViewModelProvider);
		mapBuilder.m("app.recording.RecordingViewModel", recordingViewModelProvider);
		mapBuilder.m("app.deal.nav.SessionViewModel", sessionViewModelProvider);
		mapBuilder.m("app.settings.SettingsViewModel", settingsViewModelProvider);
		mapBuilder.m("app.files.ImportViewModel", importViewModelProvider);
		mapBuilder.m("app.ui.template.TemplateViewModel", templateViewModelProvider);
		e0_2 map = mapBuilder.d();
		return new M5.b_2(map, 0);
	}

	@Override
	public Map getHiltViewModelAssistedMap() {
		// The static e0_2.w, the same object for every component; nothing is built per call.
		return e0_2.w;
	}
}
