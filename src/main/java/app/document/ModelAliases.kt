package app.document

/** Names under which the app's data-model types are also used. */
typealias ChipStatus = com.selrivel.deal.data.model.ChipItem.ChipStatus
typealias ChipStyle = com.selrivel.deal.data.model.Tone
typealias CalloutTone = com.selrivel.deal.data.model.Tone
typealias AgendaItem = com.selrivel.deal.data.model.TaskItem
typealias TranscriptionStatus = com.selrivel.deal.data.model.TranscriptionStatus
typealias NoteStatus = com.selrivel.deal.data.model.TranscriptionStatus
