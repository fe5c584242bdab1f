package com.selrivel.deal.data.model

import kotlinx.serialization.Serializable

/** Where a voice note's transcription stands. */
@Serializable
enum class TranscriptionStatus { transcribing, failed, done }
