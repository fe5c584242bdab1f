package app.document

/** Names under which the app's data-model types are also used. */
typealias ChipStyle = com.selrivel.deal.data.model.Tone
/**
 * Both names alias Tone, so their values are interchangeable.
 */
typealias CalloutTone = com.selrivel.deal.data.model.Tone
typealias TranscriptionStatus = com.selrivel.deal.data.model.TranscriptionStatus
/**
 * Same for both TranscriptionStatus names.
 */
typealias NoteStatus = com.selrivel.deal.data.model.TranscriptionStatus
