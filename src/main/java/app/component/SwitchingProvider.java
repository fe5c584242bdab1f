package app.component;

import archive.ArchiveStore;
import asr.SpeechRecognizer;
import asr.TranscriptionClient;
import audio.AudioRecorder;
import audio.AudioSource;
import audio.AudioStore;
import auth.AuthRepository;
import chat.ChatRepository;
import app.cloudsync.CloudSyncManager;
import com.selrivel.deal.service.template.TemplateService;
import document.DocumentService;
import document.FlowState;
import app.membership.MembershipStore;
import notes.NotesStore;
import app.audio.AudioPlayer;
import prompt.SummaryPromptStore;
import summary.SummaryService;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * One class serves all sixteen view model bindings, and switchId chooses which view model get()
 * builds.
 */
public final class SwitchingProvider implements M5.c_2 {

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
		// Case numbers must match the ids ViewModelComponentImpl gives each provider, and each
		// id's key in getHiltViewModelMap.
		switch (switchId) {
			case 0: {
				// Every get() builds a new view model, but the store instances passed in come from
				// the shared singleton providers.
				return new t5.v(
						viewModelComponent.savedStateHandle,
						(ChatRepository) singletonComponent.chatRepositoryProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 1: {
				return new s5.e(
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 2: {
				return new s5.q(
						viewModelComponent.savedStateHandle,
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get());
			}
			case 3: {
				return new D5.G(
						(DocumentService) singletonComponent.documentServiceProvider.get(),
						(FlowState) singletonComponent.flowStateProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(TemplateService) singletonComponent.templateServiceProvider.get());
			}
			case 4: {
				return new w5.l(
						(AuthRepository) singletonComponent.authRepositoryProvider.get());
			}
			case 5: {
				return new x5.a(
						(DocumentService) singletonComponent.documentServiceProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 6: {
				return new y5.n(
						(MembershipStore) singletonComponent.membershipStoreProvider.get());
			}
			case 7: {
				return new u5.u(
						viewModelComponent.savedStateHandle,
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(AudioPlayer) singletonComponent.audioPlayerProvider.get(),
						(SummaryPromptStore) singletonComponent.summaryPromptStoreProvider.get(),
						(SummaryService) singletonComponent.summaryServiceProvider.get(),
						(AudioStore) singletonComponent.audioStoreProvider.get());
			}
			case 8: {
				// The application context comes straight from the context module on each call
				// rather than from a stored provider.
				return new z5.u(
						ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(AudioSource) singletonComponent.audioSourceProvider.get(),
						(SpeechRecognizer) singletonComponent.speechRecognizerProvider.get(),
						(AudioPlayer) singletonComponent.audioPlayerProvider.get());
			}
			case 9: {
				return new A5.h(
						(AuthRepository) singletonComponent.authRepositoryProvider.get());
			}
			case 10: {
				return new B5.v(
						(AuthRepository) singletonComponent.authRepositoryProvider.get(),
						(MembershipStore) singletonComponent.membershipStoreProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get(),
						(CloudSyncManager) singletonComponent.cloudSyncManagerProvider.get());
			}
			case 11: {
				return new C5.I(
						(AudioRecorder) singletonComponent.audioRecorderProvider.get(),
						(TranscriptionClient) singletonComponent.transcriptionClientProvider.get(),
						(SpeechRecognizer) singletonComponent.speechRecognizerProvider.get(),
						(AudioPlayer) singletonComponent.audioPlayerProvider.get(),
						(MembershipStore) singletonComponent.membershipStoreProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get());
			}
			case 12: {
				return new r5.k(
						(AuthRepository) singletonComponent.authRepositoryProvider.get(),
						(MembershipStore) singletonComponent.membershipStoreProvider.get());
			}
			case 13: {
				return new E5.g(
						(SummaryService) singletonComponent.summaryServiceProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get());
			}
			case 14: {
				return new F5.s(
						ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
						(DocumentService) singletonComponent.documentServiceProvider.get(),
						(NotesStore) singletonComponent.notesStoreProvider.get(),
						(ArchiveStore) singletonComponent.archiveStoreProvider.get());
			}
			case 15: {
				return new G5.n(
						ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule),
						(TemplateService) singletonComponent.templateServiceProvider.get());
			}
			default:
				// Any id outside 0 to 15 throws an AssertionError that reports the bad id.
				throw new AssertionError(switchId);
		}
	}
}
