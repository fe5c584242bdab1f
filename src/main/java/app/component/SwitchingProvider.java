/*
 * Builds view models on demand for the view model component: each instance is fixed to one
 * switchId from 0 to 15, and each get() constructs a new object of that id's view model. Service
 * arguments come from the singleton component's provider fields and are cast to the constructor's
 * parameter types, while the SavedStateHandle comes from the owning ViewModelComponentImpl, which
 * creates these sixteen providers and keys them by view model class name.
 */
package app.component;

import archive.ArchiveStore;
import app.asr.DashScopeClient;
import app.asr.TranscribeSession;
import app.audio.AudioRecorder;
import app.audio.AudioContextHolder;
import app.llm.ProviderSettings;
import auth.AuthRepository;
import app.aichat.AiChatController;
import app.cloudsync.CloudSyncManager;
import com.selrivel.deal.service.template.UserTemplateStore;
import document.DocumentService;
import document.FlowState;
import app.membership.MembershipStore;
import notes.NotesStore;
import app.audio.AudioPlayer;
import app.summary.SummaryPromptStore;
import summary.SummaryService;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

public final class SwitchingProvider implements Provider {

	public final SingletonComponentImpl singletonComponentImpl;
	public final ViewModelComponentImpl viewModelComponentImpl;
	public final int switchId;

	public SwitchingProvider(SingletonComponentImpl singletonComponentImpl,
	                         ViewModelComponentImpl viewModelComponentImpl,
	                         int switchId) {
		this.singletonComponentImpl = singletonComponentImpl;
		this.viewModelComponentImpl = viewModelComponentImpl;
		this.switchId = switchId;
	}

	@Override
	public Object get() {
		ViewModelComponentImpl viewModelComponent = viewModelComponentImpl;
		SingletonComponentImpl singletonComponent = singletonComponentImpl;
		// The id never changes after construction, so one SwitchingProvider always yields the same
		// view model type, and never a cached one.
		switch (switchId) {
			// Only cases 0, 2 and 7 read the SavedStateHandle, so these view models get the handle
			// of the component that made this provider.
			case 0: {
				return new app.chat.ui.ChatViewModel(
						viewModelComponent.savedStateHandle,
						(AiChatController) singletonComponent.aiChatControllerProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 1: {
				return new app.archive.ui.ArchiveViewModel(
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 2: {
				return new app.archive.ui.FolderViewModel(
						viewModelComponent.savedStateHandle,
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get());
			}
			case 3: {
				return new app.report.ReportViewModel(
						(DocumentService) singletonComponent.documentServiceProvider.get(),
						(FlowState) singletonComponent.flowStateProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(UserTemplateStore) singletonComponent.userTemplateStoreProvider.get());
			}
			case 4: {
				return new app.login.LoginViewModel(
						(AuthRepository) singletonComponent.authRepositoryProvider.get());
			}
			case 5: {
				return new home.MainViewModel(
						(FlowState) singletonComponent.flowStateProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 6: {
				return new app.membership.MembershipViewModel(
						(MembershipStore) singletonComponent.membershipStoreProvider.get());
			}
			case 7: {
				return new app.summary.NoteSummaryViewModel(
						viewModelComponent.savedStateHandle,
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(SummaryService) singletonComponent.summaryServiceProvider.get(),
						(SummaryPromptStore) singletonComponent.summaryPromptStoreProvider.get(),
						(ProviderSettings) singletonComponent.providerSettingsProvider.get(),
						(AudioPlayer) singletonComponent.audioPlayerProvider.get());
			}
			// The application context comes from ApplicationContextModule through the library's
			// provideContext factory rather than a provider field; cases 14 and 15 fetch it the
			// same way.
			case 8: {
				return new app.voice.NotesViewModel(
						ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(AudioContextHolder) singletonComponent.audioContextHolderProvider.get(),
						(DashScopeClient) singletonComponent.dashScopeClientProvider.get(),
						(SummaryService) singletonComponent.summaryServiceProvider.get());
			}
			case 9: {
				return new app.auth.AuthViewModel(
						(AuthRepository) singletonComponent.authRepositoryProvider.get());
			}
			// cloudSyncManagerProvider is wrapped in DoubleCheck in SingletonComponentImpl, so
			// every ProfileViewModel built from one component shares one CloudSyncManager.
			case 10: {
				return new app.profile.ProfileViewModel(
						(AuthRepository) singletonComponent.authRepositoryProvider.get(),
						(MembershipStore) singletonComponent.membershipStoreProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(CloudSyncManager) singletonComponent.cloudSyncManagerProvider.get());
			}
			// The audio recorder, transcribe session and dashScopeClientProvider all come from
			// DoubleCheck-wrapped providers, so a second RecordingViewModel reuses the first one's
			// objects, and NotesViewModel in case 8 shares the same DashScopeClient.
			case 11: {
				return new app.recording.RecordingViewModel(
						(AudioRecorder) singletonComponent.audioRecorderProvider.get(),
						(TranscribeSession) singletonComponent.transcribeSessionProvider.get(),
						(DashScopeClient) singletonComponent.dashScopeClientProvider.get(),
						(SummaryService) singletonComponent.summaryServiceProvider.get(),
						(MembershipStore) singletonComponent.membershipStoreProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get());
			}
			case 12: {
				return new app.deal.nav.SessionViewModel(
						(AuthRepository) singletonComponent.authRepositoryProvider.get(),
						(MembershipStore) singletonComponent.membershipStoreProvider.get());
			}
			case 13: {
				return new app.settings.SettingsViewModel(
						(ProviderSettings) singletonComponent.providerSettingsProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get());
			}
			case 14: {
				return new app.files.ImportViewModel(
						ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
						(FlowState) singletonComponent.flowStateProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 15: {
				return new app.ui.template.TemplateViewModel(
						ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
						(UserTemplateStore) singletonComponent.userTemplateStoreProvider.get());
			}
			// An id outside 0 to 15, such as 16, throws AssertionError(16); the ids
			// ViewModelComponentImpl assigns never reach this branch.
			default:
				throw new AssertionError(switchId);
		}
	}
}
