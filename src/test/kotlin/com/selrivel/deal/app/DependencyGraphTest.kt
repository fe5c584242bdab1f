/*
 * Starts MainActivity under Robolectric and checks three things. Hilt injected the activity. The
 * activity's default view-model factory builds each listed screen view model. The singleton
 * component hands NotesViewModel the same notes store its own provider returns. Every view model
 * is requested through a ViewModelProvider bound to the activity's store, so a missing binding
 * fails at the provider lookup rather than later in a screen.
 */
package com.selrivel.deal.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MainActivity as the app starts it: Hilt's components from DealApplication, and every view model the screens ask for. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DependencyGraphTest {

    @Test
    fun theActivityIsInjectedAndHiltsFactoryBuildsEveryScreensViewModel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.injected)
        // Copies the activity's default creation extras into a mutable set, so the provider
        // receives the same extras the activity itself would supply.
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        val provider = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)
        val viewModels = listOf(
            app.chat.ui.ChatViewModel::class, app.archive.ui.ArchiveViewModel::class, app.archive.ui.FolderViewModel::class,
            app.report.ReportViewModel::class, app.login.LoginViewModel::class, home.MainViewModel::class,
            app.membership.MembershipViewModel::class, app.summary.NoteSummaryViewModel::class, app.voice.NotesViewModel::class,
            app.auth.AuthViewModel::class, app.profile.ProfileViewModel::class, app.recording.RecordingViewModel::class,
            app.deal.nav.SessionViewModel::class, app.settings.SettingsViewModel::class, app.files.ImportViewModel::class,
            app.ui.template.TemplateViewModel::class,
        )
        // provider[type] creates or reuses the view model for that class in the activity's store.
        // Comparing javaClass with the requested class rules out a different type being returned.
        viewModels.forEach { type -> assertEquals(type.java, (provider[type] as ViewModel).javaClass) }
        // Singletons are shared: the notes list and the recorder see one notes store.
        val graph = (activity.application as DealApplication).generatedComponent() as app.component.SingletonComponentImpl
        // The view model is fetched again from the same store, so this is the instance built in
        // the loop above, not a new one.
        assertSame(graph.notesStoreProvider.get(), provider[app.voice.NotesViewModel::class].notesStore)
    }
}
