package com.selrivel.deal.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import app.component.ComposableSlots
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called before setContent so the content is laid out edge to edge, behind the
        // system bars.
        enableEdgeToEdge()
        setContent(content = ComposableSlots.mainContent)
    }
}
