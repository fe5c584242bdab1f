/*
 * Shows the app's Compose content and turns audio file paths carried in an intent extra into
 * notes, both for the launching intent and for each later intent delivered to the running
 * activity.
 */
package com.selrivel.deal.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import app.component.ComposableSlots
import app.voice.NotesViewModel
import com.selrivel.deal.share.ShareReceiverActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent(content = ComposableSlots.mainContent)
        importSharedAudio(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        importSharedAudio(intent)
    }

    /** Audio copied by [ShareReceiverActivity] becomes notes through the notes list's own import. */
    private fun importSharedAudio(intent: Intent?) {
        // Intents that lack the path list, or are null, are ignored.
        val paths = intent?.getStringArrayListExtra(ShareReceiverActivity.EXTRA_PENDING_AUDIO_PATHS) ?: return
        val notes = ViewModelProvider.create(this, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[NotesViewModel::class]
        // Each path becomes a file URI; the empty callback means import results are not observed
        // here.
        paths.forEach { notes.importAudio(Uri.fromFile(File(it))) {} }
    }
}
